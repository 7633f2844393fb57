/*
 * Drives a dubbing task through the repository: pushVoiceTask sends the push request and posts its
 * result to dubberPushTaskId, queryVoiceFunction posts status results to dubberQueryTaskId, and
 * checkStatusIsSuccess reads one format's status and either reports failure or success to a
 * callback or queries again after two seconds.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.ConfigDubbingTaskId
import com.template.cut.base.QueryPhshVoiceDataState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DubberTaskSuccessRequest : BaseViewModel() {

    /**
     * 生成配音请求
     */
    val dubberPushTaskId = MutableResult<ResponseResult<ConfigDubbingTaskId>>()
    fun pushVoiceTask(taskId: String, type: String) {
        viewModelLaunch {
            DataRepository.getInstance()
                .requestPushDubberTask(taskId, { result -> dubberPushTaskId.postValue(result) }, type)
        }
    }

    /**
     * 获取配音任务状态
     */
    val dubberQueryTaskId = MutableResult<ResponseResult<QueryPhshVoiceDataState>>()
    fun queryVoiceFunction(
        taskId: String,

        ) {

        viewModelLaunch {
            DataRepository.getInstance().requestQueryDubberTask(
                taskId,
                { result -> dubberQueryTaskId.postValue(result) }
            )
        }
    }

    //其中一种格式 已完成 去停止轮询
    fun checkStatusIsSuccess(queryPhshVoiceDataState: QueryPhshVoiceDataState, type: String, block: (Int) -> Unit) {
        viewModelScope.launch {
            // "mp3" and "mp4" pick those tasks; any other type reads wavTask. A null status counts
            // as 0, meaning not started.
            val status = when (type) {
                "mp3" -> {
                    queryPhshVoiceDataState.mp3Task.status ?: 0
                }
                "mp4" -> {
                    queryPhshVoiceDataState.mp4Task.status ?: 0
                }
                else -> {
                    queryPhshVoiceDataState.wavTask.status ?: 0
                }

            }
            // Statuses other than -1, 0, 1 and 2 match no branch, so neither the callback runs nor
            // a new query is made.
            when (status) {
                -1 -> {//失败
                    block.invoke(-1)
                }

                2 -> {//成功
                    block.invoke(2)
                }
                0, 1 -> {//未开始，进行中
                    // The next result arrives through dubberQueryTaskId, so polling goes on only
                    // if its observer calls this method again.
                    delay(2000)
                    queryVoiceFunction(queryPhshVoiceDataState.taskId)
                }
            }

        }
    }


}
