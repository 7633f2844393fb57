package com.template.cut.request

import callback.ResultCallback
import com.template.cut.base.BaseDataRepository
import com.template.cut.base.ConfigDubbingTaskId
import com.template.cut.base.CourseBean
import com.template.cut.base.DeliveryMoneyRanking
import com.template.cut.base.DubberListState
import com.template.cut.base.DubbingDetailsState
import com.template.cut.base.FriendsNumberRanking
import com.template.cut.base.PageBean
import com.template.cut.base.RechargeMoneyRanking
import com.template.cut.ui.activity.VoiceTaskData

// Suspend request methods of the repository. Each one fetches data from the API
// service and passes the result to a callback through the base class.
class DataRepository : BaseDataRepository() {

    suspend fun requestCourse(callback: ResultCallback<List<CourseBean>>) {
        // Every request runs inside tryCache with the caller's callback; send gets the API result
        // together with the value tryCache provides as it.
        tryCache(callback) {
            val result = apiService.getCourse("v1/dubbing/cycases")
            send(result, it)
        }
    }

    suspend fun requestDistriDeliverNumber(callback: ResultCallback<ArrayList<DeliveryMoneyRanking>>) {
        tryCache(callback) {
            val result = apiService.getDistrDeliveryNumber("v1/koc/rank/sales")
            send(result, it)
        }
    }

    suspend fun requestDistriFriendsNumber(callback: ResultCallback<ArrayList<FriendsNumberRanking>>) {
        tryCache(callback) {
            val result = apiService.getDistrFriendsNumber("v1/koc/rank/friends")
            send(result, it)
        }
    }

    suspend fun requestDistriRechargesNumber(callback: ResultCallback<ArrayList<RechargeMoneyRanking>>) {
        tryCache(callback) {
            val result = apiService.getDistrRecbargeNumber("v1/koc/rank/recharges")
            send(result, it)
        }
    }

    /**
     * pageIdx is forwarded unchanged, so paging starts wherever the API expects it to.
     */
    suspend fun requestDubberCollectionList(pageIdx: Int, callback: ResultCallback<PageBean<ArrayList<DubberListState>>>) {
        tryCache(callback) {
            val response = apiService.requestDubberCollection("v1/dubbing/collection/dubbers", pageIdx)
            send(response, it)
        }
    }

    /**
     * dubberId is sent as given, with no check for zero or a negative value.
     */
    suspend fun requestDubberDetails(dubberId: Int, callback: ResultCallback<DubbingDetailsState>) {
        tryCache(callback) {
            val response = apiService.requestDubberDetails("v1/dubbing/dubber", dubberId)
            send(response, it)
        }
    }

    /**
     * needShuffle is an Int, not a Boolean, and goes to the API as given; pageIdx is passed before
     * cid, which is not the order of this method's parameters.
     */
    suspend fun requestDubberList(cid: Int, pageIdx: Int, needShuffle: Int, callback: ResultCallback<PageBean<ArrayList<DubberListState>>>) {
        tryCache(callback) {
            val response = apiService.requestDubberList("v1/dubbing/dubbers", pageIdx, cid, needShuffle)
            send(response, it)
        }
    }

    /** 创建配音任务异步请求 */
    suspend fun requestCreateDubberTask(data: VoiceTaskData, callback: ResultCallback<ConfigDubbingTaskId>) {
        // Unlike the other methods, this passes a prebuilt request from createDubberTaskRequest
        // instead of a lambda, and it hands over this repository along with the task data.
        tryCache(callback, createDubberTaskRequest(data, this))
    }


}
