/*
 * Loads the background-music categories. requestBackTitle runs the repository call inside
 * viewModelLaunch and posts the response into classifition, which the activity observes through
 * getClassifition.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.ClassState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class SelectBackRequest : BaseViewModel() {

    private val classifition = MutableResult<ResponseResult<ArrayList<ClassState>>>()
    fun getClassifition(): MutableResult<ResponseResult<ArrayList<ClassState>>> {
        return classifition
    }

    fun requestBackTitle() {
        viewModelLaunch({
            DataRepository.getInstance().requestBackMusicTitle {
                // Success and failure responses are both posted; the observer checks status.
                getClassifition().postValue(it)
            }
        })
    }

}
