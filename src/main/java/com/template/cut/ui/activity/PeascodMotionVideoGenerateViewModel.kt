/*
 * Queries the server for the task held in taskResult and publishes each response through result,
 * which the activity observes.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.PeascodOfficeTaskInfo
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class PeascodMotionVideoGenerateViewModel : BaseViewModel() {
    //任务
    val taskResult = State<PeascodOfficeTaskInfo>()
    val result = MutableResult<ResponseResult<PeascodOfficeTaskInfo>>()
    fun getTaskDetails() {
        viewModelLaunch {
            // taskResult must already be set, because its taskNo selects the task; postValue
            // delivers the response to observers on the main thread.
            DataRepository.getInstance().getPeascodVideoTaskDetails(taskResult.notN.taskNo) {
                result.postValue(it)
            }
        }
    }
}
