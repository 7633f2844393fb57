/*
 * Holds three results: a first video URL, a page of home commodities and the user's info. Each
 * request method launches inside viewModelLaunch, calls one DataRepository method and posts
 * whatever its callback receives to the matching MutableResult, so observers must check the status
 * themselves.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.FirstVideoState
import com.template.cut.base.HomeTaskState
import com.template.cut.base.PageBean
import com.template.cut.base.UserInfoState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import java.util.ArrayList

class FirstVideoRequester : BaseViewModel() {
    val videoUrlResult = MutableResult<ResponseResult<FirstVideoState>>()
    val commiditiesData = MutableResult<ResponseResult<PageBean<ArrayList<HomeTaskState>>>>()
    val requestUser = MutableResult<ResponseResult<UserInfoState>>()
    fun requestCommdities() {
        viewModelLaunch {
            // Every call sends the same five fixed arguments; the caller cannot choose a different
            // page or filter.
            DataRepository.instance.requestHomeCommoditiles(2, 1, 0, 0, 0) {
                commiditiesData.postValue(it)
            }
        }

    }

    fun requestFirstVideo() {
        viewModelLaunch {
            val success: (ResponseResult<FirstVideoState>) -> Unit = {
                videoUrlResult.postValue(it)
            }
            DataRepository.instance.requestFirstVideoUrl(success)
        }
    }

    fun requestMyInfo() {
        viewModelLaunch {
            DataRepository.instance.requestUserInfo { d ->
                requestUser.postValue(d)
            }
        }
    }
}
