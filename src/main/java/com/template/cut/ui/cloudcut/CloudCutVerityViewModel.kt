/*
 * Holds two separate requests, each with its own result stream. One loads the user's profile info
 * into dyInfoResult. The other submits a share link for verification and posts the response to
 * verityResult.
 */
package com.template.cut.ui.cloudcut

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.DouYinInfoBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class CloudCutVerityViewModel : BaseViewModel() {
    val verityType = State(0)
    val dyInfoResult = MutableResult<ResponseResult<DouYinInfoBean>>()
    val verityResult = MutableResult<ResponseResult<DouYinInfoBean>>()


    fun getUserDYInfo() {
        viewModelLaunch {
            DataRepository.getInstance().getUserDYInfo(ResponseResult.ResultCallback {
                dyInfoResult.postValue(it)
            })
        }
    }

    /**
     * The shareUrl is passed to verityDYInfo unchanged. Its response goes on verityResult, not
     * dyInfoResult, so observers can tell a verification reply from a profile load.
     */
    fun submitDYVerity(shareUrl: String){
        viewModelLaunch {
            DataRepository.getInstance().verityDYInfo(shareUrl,ResponseResult.ResultCallback {
                verityResult.postValue(it)
            })
        }
    }
}
