package com.template.cut.request

import com.template.cut.base.AccountOverall
import com.template.cut.base.AiTimesBean
import com.template.cut.base.BackMusicState
import com.template.cut.base.BaseBean
import com.template.cut.base.BaseDataRepository
import com.template.cut.base.CDKBean
import com.template.cut.base.CanvasImage
import com.template.cut.base.ClassState
import com.template.cut.base.PageBean
import com.template.cut.base.UserInfoState

/**
 * Each callback-based request runs inside tryCache and hands its result to the callback through
 * send, rather than returning a value.
 */
class DataRepository : BaseDataRepository() {

    /**
     * 获取验证码
     */
    suspend fun loginWithGetVerify(phone: String, pkg: String, callback: ResponseResult.ResultCallback<Any>) {
        tryCache(callback) {
            apiService.loginWithGetVerify(phone, pkg).send(it)
        }
    }

    /**
     * 请求登录
     */
    suspend fun loginWithPhoneAndVerify(phone: String, code: String, callback: ResponseResult.ResultCallback<UserInfoState>) {
        tryCache(callback) {
            apiService.loginWithPhoneAndVerify(phone, code).send(it)
        }
    }


    /**
     * 查询画板背景图片
     */
    suspend fun queryCanvasImages(callback: ResponseResult.ResultCallback<ArrayList<CanvasImage>>) {
        tryCache(callback) {
            // This endpoint path is passed in as a literal, so changing it here changes which path
            // is requested.
            apiService.queryCanvasBgImages("v1/se/canvas/images").send(it)
        }
    }

    /**
     * 记录任务
     */
    suspend fun recordTask(id: Int, channel: Int, callback: ResponseResult.ResultCallback<Any>) {
        tryCache(callback) {
            apiService.recordTask(id, channel).send(it)
        }
    }

    /**
     * 请求账户概况
     */
    suspend fun requestAccountOverall(callback: ResponseResult.ResultCallback<AccountOverall>) {
        tryCache(callback) {
            apiService.requestAccountOverall().send(it)
        }
    }

    /**
     * 请求Ai次数
     */
    suspend fun requestAiTimes(): BaseBean<AiTimesBean> {
        // Unlike the other methods here, this call is not wrapped in tryCache and takes no
        // callback, so the caller receives the raw BaseBean and must handle any exception the
        // request throws.
        return apiService.requestAiTimes()
    }

    /**
     * 请求背景音乐列表
     */
    suspend fun requestBackMusicList(
        cid: Int,
        pageIdx: Int,
        needShuffle: Int,
        callback: ResponseResult.ResultCallback<PageBean<ArrayList<BackMusicState>>>
    ) {
        tryCache(callback) {
            // The service takes pageIdx before cid, the reverse of this method's parameter order,
            // so keep the positions as written when editing either signature.
            apiService.requestBackMusicList("v1/dubbing/musics", pageIdx, cid, needShuffle)
                .send(it)
        }
    }

    /**
     * 请求背景音乐分类
     */
    suspend fun requestBackMusicTitle(callback: ResponseResult.ResultCallback<ArrayList<ClassState>>) {
        tryCache(callback) {
            apiService.requestBackMusicTitle("v1/dubbing/music/classifications").send(it)
        }
    }

    /**
     * 请求CDK
     */
    suspend fun requestCDK(code: String, callback: ResponseResult.ResultCallback<CDKBean>) {
        tryCache(callback) {
            apiService.requestCDK(code).send(it)
        }
    }

}
