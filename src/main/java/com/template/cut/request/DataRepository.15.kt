package com.template.cut.request

import ResponseResult.ResultCallback
import com.template.cut.app.App
import com.template.cut.base.BaseDataRepository
import com.template.cut.base.FriendsData
import com.template.cut.base.InnerMaterial
import com.template.cut.base.PageBean
import com.template.cut.base.PurchaseInfo
import com.template.cut.base.TaskUltimateDetailsState
import com.template.cut.base.UserInfoState
import com.template.cut.base.VipDataState
import com.template.cut.base.WxMoneySelectState
import com.template.cut.base.WxSubmitRecordState
import com.template.cut.reform.getChannel

class DataRepository private constructor() : BaseDataRepository() {

    /**
     * Kept only for existing callers; the deprecation note says this call currently fails.
     */
    @Deprecated("任务详情和咱们商品详情还是不一样的,目前调用也报错")
    suspend fun requestTaskDetails(taskId: Int, callback: ResultCallback<TaskUltimateDetailsState?>) {
        tryCache(callback) {
            send(apiService.getTaskDetails("v1/koc/task/detail", taskId), it)
        }
    }

    suspend fun requestVideoAnalysis(pasteUrl: String, callback: ResultCallback<InnerMaterial?>) {
        // The callback is also passed by name, so the analysis helper reports through the wrapper
        // that tryCache hands in.
        tryCache(callback) {
            videoAnalysisRequest(pasteUrl, callback = it)
        }
    }

    /**
     * 请求用户信息
     */
    suspend fun requestUserInfo(callback: ResultCallback<UserInfoState?>) {
        tryCache(callback) {
            send(apiService.queryUserInfo("v1/user/info"), it)
        }
    }

    /**
     * 获取会员信息
     */
    suspend fun requestVipGoods(callback: ResultCallback<VipDataState?>) {
        // App.mAppContext must already be set before this runs, or the !! throws a
        // NullPointerException instead of the error going to the callback.
        tryCache(callback) {
            // The kuaishou channel asks for goods type 12, every other channel for type 2
            send(apiService.getGoods("v2/good/virtual/", if (getChannel(App.mAppContext!!) == "kuaishou") 12 else 2), it)
        }
    }

    /**
     * index is forwarded as the page number for the second-level friends list of userId; the
     * result arrives as one PageBean page.
     */
    suspend fun requestTwoFriendsData(index: Int, callback: ResultCallback<PageBean<ArrayList<FriendsData?>?>?>, userId: String) {
        tryCache(callback) {
            send(apiService.getFriends("v1/koc/friend2/account", index, userId), it)
        }
    }

    suspend fun requestWxRecord(callback: ResultCallback<PageBean<ArrayList<WxSubmitRecordState?>?>?>) {
        tryCache(callback) {
            send(apiService.wxRecorde("v1/koc/withdrawal/records"), it)
        }
    }

    suspend fun requestWxMoneySelectMoney(callback: ResultCallback<ArrayList<WxMoneySelectState?>?>) {
        tryCache(callback) {
            send(apiService.wxMoneySelect("v1/koc/withdrawal/options"), it)
        }
    }

    suspend fun requestVipInfo(callback: ResultCallback<MutableList<PurchaseInfo?>?>) {
        tryCache(callback) {
            send(apiService.queryVipInfo("v1/balance/order/all"), it)
        }
    }

    companion object {
        /**
         * Created eagerly when the class is loaded; the private constructor keeps this the one
         * shared instance that every caller reaches through instance.
         */
        private val S_REQUEST_MANAGER = DataRepository()
        val instance: DataRepository
            get() = S_REQUEST_MANAGER
    }
}
