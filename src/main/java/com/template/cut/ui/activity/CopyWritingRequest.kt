/*
 * A view model that runs dubbing requests through DataRepository and File_Upload, each inside
 * viewModelLaunch, and posts every callback result into a MutableResult field for observers. It
 * has a remote set of fields (videoData, dubbingTaskId, videoTaskId, videoAnalysisJson) and a
 * local set (localVideoTaskId, videoLocalTaskId, videoLocalAnalysisJson). The local chain starts
 * with upLoadOss, whose uploaded URL configures a dubbing task. Later steps take what earlier
 * results supply: a task id for the state queries, and a DubbingState whose textAddress is fetched
 * as analysis JSON.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.ConfigDubbingTaskId
import com.template.cut.base.DubbingState
import com.template.cut.base.InnerMaterial
import com.template.cut.base.StateMarker
import com.template.cut.helperservice.File_Upload
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class CopyWritingRequest : BaseViewModel() {

    /**
     * Each field receives the whole ResponseResult from its callback, and postValue lets the
     * callback run off the main thread.
     */
    val videoData = MutableResult<ResponseResult<InnerMaterial>>()
    val dubbingTaskId = MutableResult<ResponseResult<ConfigDubbingTaskId>>()
    val videoTaskId = MutableResult<ResponseResult<DubbingState>>()
    val videoAnalysisJson = MutableResult<ResponseResult<StateMarker>>()

    /**
     * The local fields use the same result types as the remote ones but are separate, so a local
     * result never overwrites a remote one.
     */
    val localVideoTaskId = MutableResult<ResponseResult<ConfigDubbingTaskId>>()
    val videoLocalTaskId = MutableResult<ResponseResult<DubbingState>>()
    val videoLocalAnalysisJson = MutableResult<ResponseResult<StateMarker>>()

    fun getDubbingState(taskId: String) {
        viewModelLaunch {
            DataRepository.instance.requestDubbingState(
                ResponseResult.ResultCallback {
                    videoTaskId.postValue(it)
                },
                taskId
            )
        }
    }

    /**
     * This calls the same repository request as getDubbingState and differs only in posting to
     * videoLocalTaskId.
     */
    fun getLocalVideoTaskIdState(taskId: String) {
        viewModelLaunch {
            DataRepository.instance.requestDubbingState(
                ResponseResult.ResultCallback {
                    videoLocalTaskId.postValue(it)
                },
                taskId
            )
        }
    }

    fun requestAnalysisVideo(url: String) {
        viewModelLaunch {
            DataRepository.instance.requestVideoAnalysis(url, ResponseResult.ResultCallback {
                videoData.postValue(it)
            })
        }
    }

    /**
     * Media, address and task type pass unchanged to the repository, and the result goes to
     * dubbingTaskId.
     */
    fun requestConfigDubbing(media: String, mediaAddress: String, taskTye: String) {
        viewModelLaunch {
            DataRepository.instance.requestConfigDubbingChange(
                ResponseResult.ResultCallback {
                    dubbingTaskId.postValue(it)
                }, media, mediaAddress,
                taskTye
            )
        }
    }

    fun requestConfigLocalVideoTaskId(media: String, mediaAddress: String, taskTye: String) {
        viewModelLaunch {
            DataRepository.instance.requestConfigDubbingChange(
                ResponseResult.ResultCallback {
                    localVideoTaskId.postValue(it)
                }, media, mediaAddress,
                taskTye
            )
        }
    }

    /**
     * The request uses dubbingState.textAddress with the fixed type "video".
     */
    fun requestVidoeAnalysisJson(dubbingState: DubbingState) {
        viewModelLaunch {
            DataRepository.instance.requestAnalysisJson(
                ResponseResult.ResultCallback {
                    videoAnalysisJson.postValue(it)
                }, dubbingState.textAddress,
                "video"
            )
        }
    }

    /**
     * Uses a fixed address and posts to videoAnalysisJson, so its result replaces any from
     * requestVidoeAnalysisJson.
     */
    fun requestVidoeAnalysisJsonTest() {
        viewModelLaunch {
            DataRepository.instance.requestAnalysisJson(
                ResponseResult.ResultCallback {
                    videoAnalysisJson.postValue(it)
                }, "http://data.media-host.example/dubbing/recognition/20221229/b7c43710874811ed9d4200163e054ea3.json",
                "video"
            )
        }
    }


    fun requestVidoeLocalAnalysisJson(dubbingState: DubbingState) {
        viewModelLaunch {
            DataRepository.instance.requestAnalysisJson(
                ResponseResult.ResultCallback {
                    videoLocalAnalysisJson.postValue(it)
                }, dubbingState.textAddress,
                "video"
            )
        }
    }

    /**
     * On success, the uploaded url goes to requestConfigLocalVideoTaskId with empty media and type
     * "video", so its result lands in localVideoTaskId. Failures reach only the error lambda and
     * post to no field.
     */
    fun upLoadOss(objectName: String, path: String, error: (String) -> Unit) {
        viewModelLaunch {
            File_Upload.getInstance().upLoad(
                "dubbing-recognition",
                objectName,
                path,
                { url ->
                    requestConfigLocalVideoTaskId("", url, "video")
                },
                error
            )
        }
    }
}
