package com.template.cut.request

import com.template.cut.base.AccountOverall
import com.template.cut.base.BaseDataRepository
import com.template.cut.base.ConfigDubbingTaskId
import com.template.cut.base.FriendsData
import com.template.cut.base.HomeTaskState
import com.template.cut.base.InvitationCode
import com.template.cut.base.InvitationMeInfoState
import com.template.cut.base.PageBean
import com.template.cut.base.QueryPhshVoiceDataState
import com.template.cut.base.UserInfoState

/**
 * Every request follows one pattern: the API call runs inside tryCache, and the value tryCache
 * hands to the block is passed on to send with the call result.
 */
class DataRepository : BaseDataRepository() {

    /**
     * The API call takes pageIdx before cid, which is the reverse of this signature, so keep that
     * order if either one changes.
     */
    suspend fun requestHomeCommoditiles(
        cid: Int,
        pageIdx: Int,
        needShuffle: Int,
        type: Int,
        salesChannel: Int,
        callback: ResponseResult.ResultCallback<PageBean<ArrayList<HomeTaskState>>>
    ) {
        tryCache(callback) {
            // VIP users get no sort order; others are sorted by the commission of their sales channel
            val sort = if (isVip) "" else
                if (salesChannel == 0) "-commission_amount" else "-ks_commission_amount"
            send(
                apiService.getCommoditiles(
                    "v1/koc/commodities",
                    pageIdx, cid,
                    needShuffle,
                    type,
                    salesChannel,
                    sort
                ), it
            )
        }
    }

    suspend fun requestInvitation(callback: ResponseResult.ResultCallback<InvitationCode>) {
        tryCache(callback) {
            send(apiService.queryUserInvitation("v1/koc/user/code"), it)
        }
    }

    suspend fun requestInvitationMeInfo(callback: ResponseResult.ResultCallback<InvitationMeInfoState>) {
        tryCache(callback) {
            send(apiService.invitationMeInfo("v1/koc/user/inviter"), it)
        }
    }

    suspend fun requestOneFriendsData(
        index: Int,
        callback: ResponseResult.ResultCallback<PageBean<ArrayList<FriendsData>>>,
        userId: String
    ) {
        tryCache(callback) {
            send(apiService.getFriends("v1/koc/friend1/account", index, userId), it)
        }
    }

    suspend fun requestOverview(callback: ResponseResult.ResultCallback<AccountOverall>) {
        tryCache(callback) {
            // This call and the phone login pass no path, unlike the other requests, which each
            // name their endpoint here.
            send(apiService.requestAccountOverall(), it)
        }
    }

    suspend fun requestPhoneLogin(token: String, callback: ResponseResult.ResultCallback<UserInfoState>) {
        tryCache(callback) {
            send(apiService.loginWithPhone(token), it)
        }
    }

    suspend fun requestPushDubberTask(
        text: String,
        callback: ResponseResult.ResultCallback<ConfigDubbingTaskId>,
        voice: String
    ) {
        tryCache(callback) {
            send(apiService.pushDubberTask(text, voice), it)
        }
    }

    //查询任务
    suspend fun requestQueryDubberTask(
        taskId: String,
        callback: ResponseResult.ResultCallback<QueryPhshVoiceDataState>
    ) {
        tryCache(callback) {
            send(apiService.queryPhshVoiceTask("v1/dubbing/synthesis/task", taskId), it)
        }
    }
}
