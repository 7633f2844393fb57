/*
 * Keeps the state of a short video details screen and fetches its data through the DataRepository
 * instance. getShortVideoDetails reads taskId and posts the callback's response into result.
 * requestCDK sends a code and posts its response into cdkResult. Set taskId to a nonzero value
 * before calling getShortVideoDetails, or no request is sent.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CDKBean
import com.template.cut.base.CloudCutTaskDetailsWorksBean
import com.template.cut.base.ShortVideoDetailsBean
import com.template.cut.base.ShortVideoDetailsTaskBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class ShortVideoDetailsViewModel : BaseViewModel() {
    val taskId = State(0)
    val selectImg = State("")
    /**
     * Starts with zero, empty-string and empty-list arguments, so it holds a value from
     * construction.
     */
    val taskDetails =
        State(
            ShortVideoDetailsTaskBean(
                0,
                "",
                "",
                0,
                0,
                0L,
                0L,
                0,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                emptyList(),
                "",
                "",
                0,
                emptyList(),
                "",
                emptyList(),
                0
            )
        )
    val taskWorks = State(listOf<CloudCutTaskDetailsWorksBean>())

    /**
     * Gets each details response through postValue inside the repository callback.
     */
    val result = MutableResult<ResponseResult<ShortVideoDetailsBean>>()

    val cdkResult = MutableResult<ResponseResult<CDKBean>>()

    fun getShortVideoDetails() {
        // taskId starts at 0, so an unset id returns early with no request and leaves result
        // unchanged.
        if (taskId.notN == 0) {
            return
        }
        viewModelLaunch {
            DataRepository.instance.getShortVideoDetails(
                taskId.notN,
                ResponseResult.ResultCallback { result.postValue(it) }
            )
        }
    }

    /**
     * The code is passed on as given, with no empty or zero check like the one in
     * getShortVideoDetails.
     */
    fun requestCDK(code: String) {
        viewModelLaunch {
            DataRepository.instance.requestCDK(
                code,
                ResponseResult.ResultCallback { cdkResult.postValue(it) }
            )
        }
    }
}
