/*
 * Wraps the repository's dubbing-task calls so that creating a task, pushing it, querying its
 * progress and fetching dubbing details each post their result to a separate observable
 * MutableResult. Callers watch those fields rather than getting return values.
 * checkStatusIsSuccess adds polling on top of queryVoiceFunction: a query result is inspected, and
 * an unfinished task is queried again after a pause.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.ConfigDubbingTaskId
import com.template.cut.base.DubbingDetailsState
import com.template.cut.base.QueryPhshVoiceDataState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DubberConfigRequest : BaseViewModel() {

    val dubberTaskId = MutableResult<ResponseResult<ConfigDubbingTaskId>>()
    val dubberPushTaskId = MutableResult<ResponseResult<ConfigDubbingTaskId>>()
    val dubberQueryTaskId = MutableResult<ResponseResult<QueryPhshVoiceDataState>>()
    val dubberDetails = MutableResult<ResponseResult<DubbingDetailsState>>()

    /**
     * Branches on the queried mp3Task status: -1 and 2 are passed to block, 0 and 1 re-query after
     * 2000 ms, and any other value does nothing, so block is not called for it.
     */
    fun checkStatusIsSuccess(
        queryPhshVoiceDataState: QueryPhshVoiceDataState,
        block: (Int) -> Unit
    ) {
        viewModelScope.launch {
            when (queryPhshVoiceDataState.mp3Task.status) {
                -1 -> {
                    block(-1)
                }
                0, 1 -> {
                    // Task still running: poll again after a short wait
                    delay(2000)
                    // The new query result is posted to dubberQueryTaskId rather than returned, so
                    // polling continues only if that result is fed back into checkStatusIsSuccess.
                    queryVoiceFunction(queryPhshVoiceDataState.taskId)
                }
                2 -> {
                    block(2)
                }
            }
        }
    }

    fun createDubberTask(dubberData: VoiceTaskData) {
        viewModelLaunch {
            DataRepository.getInstance().requestCreateDubberTask(
                dubberData,
                ResponseResult.ResultCallback {
                    // postValue is used so the repository callback can deliver on a background
                    // thread; observers receive it on the main thread.
                    dubberTaskId.postValue(it)
                })
        }
    }

    fun pushVoiceTask(taskId: String) {
        viewModelLaunch {
            DataRepository.getInstance().requestPushDubberTask(
                taskId,
                ResponseResult.ResultCallback {
                    dubberPushTaskId.postValue(it)
                })
        }
    }

    fun queryDetails(dubberId: Int) {
        viewModelLaunch {
            DataRepository.getInstance().requestDubberDetails(
                dubberId,
                ResponseResult.ResultCallback {
                    dubberDetails.postValue(it)
                })
        }
    }

    fun queryVoiceFunction(taskId: String) {
        viewModelLaunch {
            DataRepository.getInstance().requestQueryDubberTask(
                taskId,
                ResponseResult.ResultCallback {
                    dubberQueryTaskId.postValue(it)
                })
        }
    }

}
