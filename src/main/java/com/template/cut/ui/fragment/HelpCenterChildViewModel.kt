/*
 * Fetches the question list of one help category through the repository and posts the response to
 * result, which the fragment's bound layout observes.
 */
package com.template.cut.ui.fragment

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.QuestionBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

import java.util.ArrayList

class HelpCenterChildViewModel : BaseViewModel() {
    val result: MutableResult<ResponseResult<ArrayList<QuestionBean>>> = MutableResult()

    /**
     * Each call starts a new request, and two calls close together may post their results in
     * either order.
     */
    fun getQuestionList(id:Int) {
        viewModelLaunch {
            DataRepository.getInstance().getQuestionList(id,ResponseResult.ResultCallback {
                result.postValue(it)
            })
        }
    }

}
