/*
 * Loads the video list from DataRepository inside viewModelLaunch and posts the ResponseResult to
 * result for observers. Each getVideoList call starts a new request.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.PeascodVideoBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class PeascodViewModel:BaseViewModel() {
    val result = MutableResult<ResponseResult<ArrayList<PeascodVideoBean>>>()

    fun getVideoList() {
        viewModelLaunch {
            DataRepository.getInstance().getPeascodVideoList {
                result.postValue(it)
            }
        }
    }
}
