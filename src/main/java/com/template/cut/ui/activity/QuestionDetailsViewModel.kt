/*
 * Holds the inputs and results for the question details screen. The activity sets questionId and
 * questionChannel, then getQuestionDetails makes one of two repository calls and posts the
 * response to result or resultList. The activity then copies the chosen bean into detailsResult.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import com.template.cut.base.BaseViewModel
import com.template.cut.base.QuestionDetailsBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class QuestionDetailsViewModel : BaseViewModel() {
    var result = MutableLiveData<ResponseResult<QuestionDetailsBean>>()
    var resultList = MutableLiveData<ResponseResult<ArrayList<QuestionDetailsBean>>>()


    var questionId = State(0)
    var questionChannel= State(0)


    /**
     * Starts as an empty bean so bindings have a non-null value before any response arrives.
     */
    var detailsResult = State(
        QuestionDetailsBean(0, "", "", 0, emptyList(), "", "")
    )

    fun getQuestionDetails() {
        viewModelLaunch {
            // Without a question id, the details are loaded by channel
            if (questionId.notN == 0) {
                DataRepository.getInstance().getChannelQuestionDetails(questionChannel.notN
                ) {
                    resultList.postValue(it)

                }
            } else {
                DataRepository.getInstance().getQuestionDetails(questionId.notN) {
                    result.postValue(it)
                }
            }


        }
    }


}
