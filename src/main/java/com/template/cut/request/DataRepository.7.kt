package com.template.cut.request

import callback.ResultCallback
import com.template.cut.base.BaseDataRepository
import com.template.cut.base.HomeTaskState
import com.template.cut.base.PageBean
import com.template.cut.base.PeascodOfficeInfoBean
import com.template.cut.base.PeascodOfficeTaskInfo
import com.template.cut.base.PeascodOfficeVideoDetailsBean
import com.template.cut.base.PeascodVideoBean
import com.template.cut.base.PeascodVideoExampleBean

// Suspend calls that fetch my-task, office and video data from the API and pass each result to a callback.
class DataRepository : BaseDataRepository() {

    /**
     * Runs inside tryCache, so the request result reaches the caller through callback instead of a
     * return value; pageIdx, needShuffle and salesChannel are sent to the endpoint unchanged.
     */
    suspend fun getMyTaskList(
        pageIdx: Int, needShuffle: Int,
        salesChannel: Int,
        callback: ResultCallback<PageBean<ArrayList<HomeTaskState>>>
    ) = tryCache(callback) {

        // VIP users get no ordering; others are sorted by the commission field of their sales channel
        val defaultOrderBy = if (isVip()) {
            ""
        } else if (salesChannel == 0) {
            "-commission_amount"
        } else {
            "-ks_commission_amount"
        }

        // The order_by value depends on VIP status and channel: an empty string for VIP users,
        // "-commission_amount" for channel 0 and "-ks_commission_amount" for any other channel
        // value, not just 1.
        send(
            apiService.getMyTaskType(
                "v1/koc/cutting/commodities",
                pageIdx,
                needShuffle,
                salesChannel,
                order_by = defaultOrderBy
            ), it
        )
    }

    suspend fun getPeascodOfficeInfo(
        callback: ResultCallback<PeascodOfficeInfoBean>
    ) =
        tryCache(callback) {
            send(apiService.getPeascodOfficeInfo(), it)
        }

    /**
     * id is sent as given, with no check that it is positive.
     */
    suspend fun getPeascodVideoDetails(
        id: Int,
        callback: ResultCallback<PeascodOfficeVideoDetailsBean>
    ) =
        tryCache(callback) {
            send(apiService.getPeascodVideoDetails(id), it)
        }

    suspend fun getPeascodVideoExampleList(
        callback: ResultCallback<ArrayList<PeascodVideoExampleBean>>
    ) =
        tryCache(callback) {
            send(apiService.getPeascodVideoExampleList(), it)
        }

    suspend fun getPeascodVideoList(
        callback: ResultCallback<ArrayList<PeascodVideoBean>>
    ) =
        tryCache(callback) {
            send(apiService.getPeascodVideoList(), it)
        }

    /**
     * taskNo is sent as given, so an empty string still issues a request.
     */
    suspend fun getPeascodVideoTaskDetails(
        taskNo: String,
        callback: ResultCallback<PeascodOfficeTaskInfo>
    ) =
        tryCache(callback) {
            send(apiService.getPeascodVideoTaskDetails(taskNo), it)
        }

    /**
     * status, pageIdx and pageSize are sent to the API as given, without a range check here.
     */
    suspend fun getPeascodVideoTaskList(
        status: Int,
        pageIdx: Int,
        pageSize: Int,
        callback: ResultCallback<PageBean<ArrayList<PeascodOfficeTaskInfo>>>
    ) =
        tryCache(callback) {
            send(apiService.getPeascodVideoTaskList(status, pageIdx, pageSize), it)
        }
}
