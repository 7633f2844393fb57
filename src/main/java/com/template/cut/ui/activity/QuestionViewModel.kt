/*
 * Fetches the question category list through DataRepository inside viewModelLaunch and posts the
 * response into result; nothing is fetched until getQuestionCategory is called.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.QuestionBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class QuestionViewModel : BaseViewModel() {

    val result = MutableResult<ResponseResult<ArrayList<QuestionBean>>>()

    fun getQuestionCategory() {
        viewModelLaunch {
            DataRepository.getInstance().getQuestionCategory {
                result.postValue(it)
            }
        }
    }
}
