/*
 * Requests the official info from DataRepository inside viewModelLaunch. Each ResponseResult the
 * callback delivers is posted to result, which observers read, since the method itself returns
 * nothing.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.PeascodOfficeInfoBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class SoundCloningViewModel : BaseViewModel() {
    var result: MutableResult<ResponseResult<PeascodOfficeInfoBean>> = MutableResult()
    fun getPeascodOfficialInfo() {
        viewModelLaunch {
            DataRepository.getInstance()
                .getPeascodOfficeInfo(ResponseResult.ResultCallback(result::postValue))
        }
    }

}
