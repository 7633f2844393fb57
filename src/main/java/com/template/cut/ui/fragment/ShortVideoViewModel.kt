/*
 * Loads short-video list pages and publishes each raw response through reuslt, which
 * ShortVideoFragment observes.
 */
package com.template.cut.ui.fragment

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.PageBean
import com.template.cut.base.ShortVideoListBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class ShortVideoViewModel : BasePageViewModel<ShortVideoListBean>() {
    val reuslt: MutableResult<ResponseResult<PageBean<ArrayList<ShortVideoListBean>>>> = MutableResult()
    fun getShortVideoList(isRefresh: Boolean = true) {
        viewModelLaunch {
            // isRefresh goes to requestNewData, and the value it hands the lambda goes to the
            // repository; postValue lets the callback deliver from any thread.
            requestNewData(isRefresh) {
                DataRepository.getInstance().getShortVideoList(it) {
                    reuslt.postValue(it)
                }
            }
        }
    }
}
