/*
 * Sends a code to the repository's CDK request inside viewModelLaunch and posts the resulting
 * ResponseResult of CDKBean to cdkResult for observers; repeated calls reuse that one field.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CDKBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class RenderVideoViewModel:BaseViewModel() {

	val cdkResult = MutableResult<ResponseResult<CDKBean>>()


	fun requestCDK(code:String){
		viewModelLaunch {
			DataRepository.instance.requestCDK(code, ResponseResult.ResultCallback{
				cdkResult.postValue(it)
			})
		}
	}
}
