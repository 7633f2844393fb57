/*
 * Fetches whether the task with a given id is open, and posts each ResponseResult unchanged to
 * taskStatus.
 */
package com.template.cut.ui.fragment

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.TaskOpenStatus
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

/**
 * TaskCenterViewModel
 */
class TaskCenterViewModel: BaseViewModel() {
    //任务开放状态
    val taskStatus = MutableResult<ResponseResult<TaskOpenStatus>>()

    fun getTaskOpenStatus(id:Int){
        viewModelLaunch {
            // postValue is used so the repository callback can deliver from any thread.
            DataRepository.getInstance().getTaskOpenStatus (id){
                taskStatus.postValue(it)
            }

        }
    }
}
