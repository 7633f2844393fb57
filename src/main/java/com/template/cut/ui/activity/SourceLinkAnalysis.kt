/*
 * Sends a link to DataRepository's video analysis request inside viewModelLaunch. Each
 * ResponseResult the callback delivers is posted to videoData, so callers observe videoData
 * instead of a return value.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.InnerMaterial
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class SourceLinkAnalysis : BaseViewModel() {
    val videoData: MutableResult<ResponseResult<InnerMaterial>> = MutableResult()

    fun requestLink(link: String) {
        viewModelLaunch {
            DataRepository.getInstance().requestVideoAnalysis(link, ResponseResult.ResultCallback(videoData::postValue))
        }
    }

}
