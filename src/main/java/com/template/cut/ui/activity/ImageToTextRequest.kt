/*
 * Drives image- or audio-to-text recognition in three steps. upLoadOss uploads a file and, on
 * success, requests a recognition task id with the returned URL. getLocalVideoTaskIdState queries
 * that task's state, and requestVidoeLocalAnalysisJson fetches the result JSON from the state's
 * textAddress. Each step posts its ResponseResult to its own MutableResult. Nothing here chains
 * the later steps: the taskId and DubbingState they need come from whoever observes the earlier
 * results.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.ConfigDubbingTaskId
import com.template.cut.base.DubbingState
import com.template.cut.base.StateMarker
import com.template.cut.helperservice.File_Upload
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import com.template.cut.request.ResponseResult.ResultCallback

class ImageToTextRequest : BaseViewModel() {

    /**
     *
     * 获取配音任务ID
     */
    val imageChangeTextTaskId = MutableResult<ResponseResult<ConfigDubbingTaskId>>()


    /**
     * 配音任务状态
     */
    val imageChangeTaskId = MutableResult<ResponseResult<DubbingState>>()


    /**
     *
     * 获取配音任务json
     */
    val imageAnalysisJson = MutableResult<ResponseResult<StateMarker>>()


    /**
     * 获取配音任务状态
     */
    fun getLocalVideoTaskIdState(taskId: String) {
        viewModelLaunch {
            DataRepository.getInstance().requestDubbingState(
                ResultCallback {
                    // The state response goes to imageChangeTaskId, which feeds the DubbingState
                    // passed to requestVidoeLocalAnalysisJson.
                    imageChangeTaskId.postValue(it)
                },
                taskId
            )
        }
    }

    /**
     * 视频配音任务id
     */
    fun requestConfigLocalVideoTaskId(
        media: String,
        mediaAddress: String,
        taskTye: String
    ) {
        viewModelLaunch {
            DataRepository.getInstance().requestConfigDubbingChange(
                ResultCallback {
                    // The task-id response goes to imageChangeTextTaskId, which supplies the id
                    // that getLocalVideoTaskIdState needs.
                    imageChangeTextTaskId.postValue(it)
                },
                media,
                mediaAddress,
                taskTye
            )
        }
    }


    /**
     * 获取本地视频生成文字稿json
     */
    fun requestVidoeLocalAnalysisJson(dubbingState: DubbingState, style: String) {
        viewModelLaunch {
            // Only dubbingState.textAddress is sent, and style is passed through unchanged.
            DataRepository.getInstance().requestAnalysisJson(
                ResultCallback {
                    imageAnalysisJson.postValue(it)
                },
                dubbingState.textAddress,
                style
            )
        }
    }

    fun upLoadOss(objectName: String, path: String, style: String, error: (String) -> Unit) {
        viewModelLaunch {
            // The first argument is fixed to "dubbing-recognition". On failure, the caller's error
            // lambda is handed straight to upLoad, so nothing is posted to any result.
            File_Upload.getInstance().upLoad(
                "dubbing-recognition",
                objectName,
                path,
                { url ->
                    if (style == "image") {
                        requestConfigLocalVideoTaskId("", url, style)
                    } else {
                        requestConfigLocalVideoTaskId("mp3", url, style)
                    }

                }, error
            )
        }

    }


}
