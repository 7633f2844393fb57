/*
 * Holds a video generation screen's state and sends four network requests. Each request runs
 * inside viewModelLaunch and posts its DataRepository callback result into its own MutableResult,
 * which the UI observes. None of the request methods read or write the LiveData or State fields,
 * so the screen alone sets and reads those.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CDKBean
import com.template.cut.base.GenerationCount
import com.template.cut.base.HomeTaskState
import com.template.cut.base.InnerMaterial
import com.template.cut.base.MyVideoInfo
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import com.template.cut.utils.VideoInfoUtils

class VideoGenerationViewModel : BaseViewModel() {
    var scale:MutableLiveData<Int> = MutableLiveData()
    var generationState:MutableLiveData<Int> = MutableLiveData()

    var videoInfo:MutableLiveData<MyVideoInfo> = MutableLiveData()

    /**
     * Receives the parsed material for the link passed to analysisVideoLink, and postValue lets
     * the callback deliver it from any thread.
     */
    val linkResult: MutableResult<ResponseResult<InnerMaterial>> = MutableResult()

    //生成次数
    val countResult: MutableResult<ResponseResult<GenerationCount>> = MutableResult()
    //更新生成次数
    val updCountResult: MutableResult<ResponseResult<GenerationCount>> = MutableResult()

    /**
     * Starts as a placeholder FileInfo rather than null, so observers can read it before any file
     * is chosen.
     */
    var mFileInfo = State(
        VideoInfoUtils.FileInfo(
            "", null, "", "", "", ""
        )
    )

    var homeTask = State<HomeTaskState>()

    fun analysisVideoLink(link: String) {
        viewModelLaunch {
            DataRepository.getInstance().requestVideoAnalysis(link, ResponseResult.ResultCallback {
                    linkResult.postValue(it)
            })
        }
    }

    //CDK 结果
    val cdkResult: MutableResult<ResponseResult<CDKBean>> = MutableResult()

    fun requestCDK(code: String) {
        viewModelLaunch {
            DataRepository.getInstance().requestCDK(code, ResponseResult.ResultCallback {
                cdkResult.postValue(it)
            })
        }
    }

    fun requestGenerationCount() {
        viewModelLaunch {
            DataRepository.getInstance().requestGenerationCount(ResponseResult.ResultCallback {
                countResult.postValue(it)
            })
        }
    }

    /**
     * Sends the given count and lands the reply in updCountResult, kept apart from countResult so
     * a fetch and an update can be told apart.
     */
    fun updateGenerationCount(count: Int){
        viewModelLaunch {
            DataRepository.getInstance().updateGenerationCount(count, ResponseResult.ResultCallback {
                updCountResult.postValue(it)
            })
        }
    }

}
