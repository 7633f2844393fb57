/*
 * Records a task with its channel through the repository and posts the response for observers.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class TaskDetailsViewModel: BaseViewModel() {
    /**
     * Declared var, so assigning a new instance leaves earlier observers attached to the old one.
     */
    var result = MutableResult<ResponseResult<Any>>()

    fun recordTask(id:Int,channel:Int){
        viewModelLaunch{
            DataRepository.getInstance().recordTask(id,channel){
                result.postValue(it)
            }
        }
    }

}
