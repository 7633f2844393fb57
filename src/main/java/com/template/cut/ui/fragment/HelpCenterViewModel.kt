/*
 * Holds the help-center category list. getQuestionCategory fetches it through DataRepository
 * inside viewModelLaunch and posts the response to result, whether it succeeded or not.
 */
package com.template.cut.ui.fragment

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.QuestionBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class HelpCenterViewModel: BaseViewModel() {
    val result = MutableResult<ResponseResult<ArrayList<QuestionBean>>>()
    fun getQuestionCategory() {
        viewModelLaunch {
            DataRepository.instance.getQuestionCategory {
                result.postValue(it)
            }
        }
    }
}
