/*
 * Holds the state of a video-making screen and loads two remote results through DataRepository
 * inside viewModelLaunch, posting each response to a MutableResult that the screen observes.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.PeascodOfficeInfoBean
import com.template.cut.base.PeascodOfficeVideoDetailsBean
import com.template.cut.base.PeascodVideoBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class PeascodVideoMakeViewModel : BaseViewModel() {
    var progress=State(0)
    /**
     * Starts as an empty bean with id 0 until the screen stores the chosen video.
     */
    var videoResult= State(PeascodVideoBean(0,"","","", emptyList()))
    var detailsResult= State(PeascodOfficeVideoDetailsBean(0,"","","","","","", emptyList()))
    val details= MutableResult<ResponseResult<PeascodOfficeVideoDetailsBean>>()
    var result = MutableResult<ResponseResult<PeascodOfficeInfoBean>>()

    fun getPeascodOfficialInfo() {
        viewModelLaunch {
            DataRepository.getInstance().getPeascodOfficeInfo {
                result.postValue(it)
            }
        }
    }

    fun getVideoDetails() {
        viewModelLaunch {
            // The id comes from videoResult.notN, so videoResult must be set before this call or
            // the request is sent with id 0.
            DataRepository.getInstance().getPeascodVideoDetails(videoResult.notN.id){
                details.postValue(it)
            }
        }
    }
}
