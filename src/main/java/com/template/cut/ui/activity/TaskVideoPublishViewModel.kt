/*
 * Holds the task and its video for the publish screen. It loads the video URL into videoResult for
 * the activity to observe, and it reports the task as done. Both calls depend on taskChildBean
 * being set first.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import com.template.cut.base.BaseViewModel
import com.template.cut.base.TaskChildBean
import com.template.cut.base.TaskVideoBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class TaskVideoPublishViewModel : BaseViewModel() {

    /**
     * Empty placeholders keep the bound states non-null until real data arrives.
     */
    var videoBean = State(TaskVideoBean("","",""))
    var taskChildBean = State(TaskChildBean(-1,"","",0,0,0,0,false))

    val videoResult = MutableLiveData<ResponseResult<TaskVideoBean>>()
    fun getTaskVideo(){
        viewModelLaunch {
            // Uses postValue, which is allowed from any thread the coroutine runs on.
            DataRepository.getInstance()
                .getTaskVideoUrl(taskChildBean.notN.id,videoResult::postValue)
        }
    }
    fun submitPublishTask(){
        viewModelLaunch {
            // Reports progress 100 for the current task id.
            DataRepository.getInstance().submitTaskProgress(taskChildBean.notN.id,100)
        }
    }
}
