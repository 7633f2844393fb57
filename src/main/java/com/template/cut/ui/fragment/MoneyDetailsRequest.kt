/*
 * Fetches paged account detail records through the shared repository and publishes each response
 * on one of four observable holders, one holder per query. Each request method passes loadFlag to
 * requestNewData along with a block. That block takes the value requestNewData supplies and
 * forwards it to requestAccountDetailed, either with a fixed numeric code (0, 3 or 5) or with no
 * code at all. The response callback then posts the result to the holder that belongs to that
 * method.
 */
package com.template.cut.ui.fragment

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.DetailedStates
import com.template.cut.base.PageBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

import java.util.ArrayList

class MoneyDetailsRequest : BasePageViewModel<DetailedStates>() {
    val type = State<Int>(1)
    /**
     * Each holder is written only by its own request method, so observers of one list are not
     * notified by the other queries.
     */
    val allMoneyDetailsData = MutableResult<ResponseResult<PageBean<ArrayList<DetailedStates>>>>()
    val oneMoneyDetailsData = MutableResult<ResponseResult<PageBean<ArrayList<DetailedStates>>>>()
    val twoMoneyDetailsData = MutableResult<ResponseResult<PageBean<ArrayList<DetailedStates>>>>()
    val friendDetailsData = MutableResult<ResponseResult<PageBean<ArrayList<DetailedStates>>>>()

    fun requestAll(loadFlag: Boolean = true) {
        // The lambda's it is whatever requestNewData supplies, and it always goes to the
        // repository as the first argument.
        requestNewData(loadFlag) {
            DataRepository.getInstance().requestAccountDetailed(
                it, 0,
                ResponseResult.ResultCallback {
                    allMoneyDetailsData.postValue(it)
                })
        }
    }

    fun requestFriendDetails(loadFlag: Boolean = true) {
        requestNewData(loadFlag) {
            // Uses the repository overload that takes no numeric code, unlike the other three
            // request methods.
            DataRepository.getInstance().requestAccountDetailed(
                it,
                ResponseResult.ResultCallback {
                    friendDetailsData.postValue(it)
                })
        }
    }

    fun requestOne(loadFlag: Boolean = true) {
        requestNewData(loadFlag) {
            // Same flow as requestAll, but with code 3, and the result lands in
            // oneMoneyDetailsData.
            DataRepository.getInstance().requestAccountDetailed(
                it, 3,
                ResponseResult.ResultCallback {
                    oneMoneyDetailsData.postValue(it)
                })
        }
    }

    fun requestTwo(loadFlag: Boolean = true) {
        requestNewData(loadFlag) {
            // Same flow with code 5, and the result lands in twoMoneyDetailsData.
            DataRepository.getInstance().requestAccountDetailed(
                it, 5,
                ResponseResult.ResultCallback {
                    twoMoneyDetailsData.postValue(it)
                })
        }
    }

}
