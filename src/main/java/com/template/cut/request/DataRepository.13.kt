package com.template.cut.request

import com.template.cut.base.BaseDataRepository
import com.template.cut.base.ClassState
import com.template.cut.base.DubbingState
import com.template.cut.base.DyIsBindState
import com.template.cut.base.FirstVideoState
import com.template.cut.base.GenerationCount
import com.template.cut.base.GoodsVideoExamplesBean
import com.template.cut.base.HelpInfo
import com.template.cut.base.PageBean

/**
 * Each method wraps one apiService call in tryCache with the caller's callback and hands that call
 * to send, so callers get results through the callback.
 */
class DataRepository : BaseDataRepository() {

    //请求分类
    suspend fun requestHomeClassifications(
        vip: Boolean,
        callback: ResponseResult.ResultCallback<ArrayList<ClassState>>
    ) = tryCache(callback) {
        // The API takes the VIP flag as an integer, so true is sent as 1 and false as 0.
        send(
            apiService.getClassifications(
                url = "v1/koc/commodity/classifications",
                isVip = if (vip) 1 else 0
            ), it
        )
    }

    //请求配音音色分类
    suspend fun requestDubberTitle(callback: ResponseResult.ResultCallback<ArrayList<ClassState>>) =
        tryCache(callback) {
            send(apiService.requestDubberTitle(url = "v1/dubbing/dubber/classifications"), it)
        }

    //请求配音 查询任务状态
    suspend fun requestDubbingState(
        callback: ResponseResult.ResultCallback<DubbingState>,
        taskId: String
    ) = tryCache(callback) {
        // taskId goes in as the second positional argument after the path, so keep this order if
        // the signature changes.
        send(apiService.getDubbingTaskIdEnd(url = "v1/dubbing/recognition/task", taskId), it)
    }

    //是否已绑定抖音
    suspend fun requestDyisBind(callback: ResponseResult.ResultCallback<DyIsBindState>) =
        tryCache(callback) {
            send(apiService.dyIsbinding("v1/user/dy/status"), it)
        }

    //首页轮播视频
    suspend fun requestFirstVideoUrl(callback: ResponseResult.ResultCallback<FirstVideoState>) =
        tryCache(callback) {
            send(apiService.requestFirstVideo("v1/se/screen/videos"), it)
        }

    //查询剩余的视频生成次数
    suspend fun requestGenerationCount(
        callback: ResponseResult.ResultCallback<GenerationCount>
    ) = tryCache(callback) {
        // Unlike the other requests, no path is passed here.
        send(apiService.queryGenerationCount(), it)
    }

    //根据分类id查询商品视频
    suspend fun requestGoodsVideos(
        cid: Int,
        pageIdx: Int,
        callback: ResponseResult.ResultCallback<PageBean<ArrayList<GoodsVideoExamplesBean>>>
    ) = tryCache(callback) {
        // The page is passed by name and cid by position.
        send(apiService.getGoodsVideos(page = pageIdx, cid), it)
    }

    //获取生成任务帮助信息
    suspend fun requestHelpInfo(
        channel: String,
        callback: ResponseResult.ResultCallback<HelpInfo>
    ) = tryCache(callback) {

        send(apiService.getHelpInfo(channel), it)
    }
}
