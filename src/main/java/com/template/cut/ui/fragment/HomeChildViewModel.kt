/*
 * Fetches the home classification list through DataRepository inside viewModelLaunch, passing the
 * list-type flag along. Each response, successful or not, is posted to classifition for the
 * fragment to observe.
 */
package com.template.cut.ui.fragment

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.ClassState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class HomeChildViewModel: BaseViewModel() {

    val classifition = MutableResult<ResponseResult<ArrayList<ClassState>>>()
    fun requestClassifition(listType: Boolean) {
        viewModelLaunch {
            DataRepository.instance.requestHomeClassifications(listType){
                classifition.postValue(it)
            }
        }
    }
}
