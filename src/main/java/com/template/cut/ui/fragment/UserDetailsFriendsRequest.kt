/*
 * Wraps two paged friend-list requests in one paged view model. Each request method gives
 * requestNewData a block that receives the page number. The block builds a callback that posts the
 * repository result into that method's own MutableResult and calls the matching repository method.
 * Observers of oneFriendsData therefore see only requestOne results, and observers of
 * twoFriendsData see only requestTwo results.
 */
package com.template.cut.ui.fragment

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.FriendsData
import com.template.cut.base.PageBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class UserDetailsFriendsRequest : BasePageViewModel<FriendsData>() {
    val type = State(1)
    val oneFriendsData =
        MutableResult<ResponseResult<PageBean<ArrayList<FriendsData>>>>()
    val twoFriendsData =
        MutableResult<ResponseResult<PageBean<ArrayList<FriendsData>>>>()

    fun requestOne(isRefresh: Boolean = true, workId: Int = 0) {
        requestNewData(isRefresh = isRefresh, block = { page ->
            val resultCallback = object : ResponseResult.ResultCallback<PageBean<ArrayList<FriendsData>>> {
                override fun onResult(result: ResponseResult<PageBean<ArrayList<FriendsData>>>) {
                    // The result is posted rather than set, so the repository may invoke the
                    // callback off the main thread.
                    oneFriendsData.postValue(result)
                }
            }
            val workIdIntroduce = if (workId == 0) "" else workId.toString()
            DataRepository.instance.requestOneFriendsData(page, resultCallback, workIdIntroduce)
        })
    }

    fun requestTwo(isRefresh: Boolean = true, workId: Int = 0) {
        requestNewData(isRefresh = isRefresh, block = { page ->
            val resultCallback = object : ResponseResult.ResultCallback<PageBean<ArrayList<FriendsData>>> {
                override fun onResult(result: ResponseResult<PageBean<ArrayList<FriendsData>>>) {
                    twoFriendsData.postValue(result)
                }
            }
            val workIdIntroduce = if (workId == 0) "" else workId.toString()
            DataRepository.instance.requestTwoFriendsData(page, resultCallback, workIdIntroduce)
        })
    }
}
