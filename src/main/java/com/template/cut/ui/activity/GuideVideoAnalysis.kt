/*
 * Requests analysis of a video link on a view-model coroutine. The repository posts its
 * ResponseResult into videoStates, which GuideLinkActivity observes to either navigate or show the
 * error.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.InnerMaterial
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class GuideVideoAnalysis : BaseViewModel() {

    val videoStates: MutableResult<ResponseResult<InnerMaterial>> = MutableResult()

    fun requestAnalysisVideo(link: String) {
        viewModelLaunch {
            DataRepository.getInstance().requestVideoAnalysis(link, videoStates::postValue)
        }
    }
}
