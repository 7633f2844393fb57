package com.template.cut.request

import callback.ResultCallback
import com.template.cut.base.AiImgTaskBean
import com.template.cut.base.BaseDataRepository
import com.template.cut.base.PageBean
import com.template.cut.base.SYJAiTaskInfo
import com.template.cut.base.SYJCategoryBean
import com.template.cut.base.SYJInfoBean
import com.template.cut.base.ShortVideoDetailsBean
import com.template.cut.base.ShortVideoListBean
import com.template.cut.base.TaskDetailsBean

/**
 * Each method here forwards its arguments to apiService inside tryCache with the caller's callback
 * and returns Unit, so results reach the caller only through the callback.
 */
class DataRepository : BaseDataRepository() {

    /**
     * AI任务详情
     */
    suspend fun getSYJAiTaskDetails(taskNo: String, callback: ResultCallback<SYJAiTaskInfo>) {
        // taskNo reaches the service unchanged; an empty or malformed value is not checked here.
        tryCache(callback) { send(apiService.getSYJAiTaskDetails(taskNo), it) }
    }

    /**
     * 分类列表
     */
    suspend fun getSYJCategories(callback: ResultCallback<ArrayList<SYJCategoryBean>>) {
        tryCache(callback) { send(apiService.getSYJCategories(), it) }
    }

    /**
     * Info列表
     */
    suspend fun getSYJInfoList(cid: Int, sid: Int, pageIdx: Int, callback: ResultCallback<PageBean<ArrayList<SYJInfoBean>>>) {
        // cid, sid and pageIdx are all Int, so a swapped argument order still compiles; keep it
        // matching getSYJInfoList.
        tryCache(callback) { send(apiService.getSYJInfoList(cid, sid, pageIdx), it) }
    }

    /**
     * 短视频详情
     */
    suspend fun getShortVideoDetails(id: Int, callback: ResultCallback<ShortVideoDetailsBean>) {
        tryCache(callback) { send(apiService.getShortVideoDetails(id), it) }
    }

    /**
     * 短视频列表
     */
    suspend fun getShortVideoList(pageIdx: Int, callback: ResultCallback<PageBean<ArrayList<ShortVideoListBean>>>) {
        tryCache(callback) { send(apiService.getShortVideoList(pageIdx), it) }
    }


    /**
     * 任务详情
     */
    suspend fun getTaskDetails(taskNo: String, callback: ResultCallback<TaskDetailsBean>) {
        tryCache(callback) { send(apiService.getTaskDetails(taskNo), it) }
    }

    /**
     * 任务列表，按状态分页查询
     */
    suspend fun getTaskList(
        status: String, pageIdx: Int, pageSize :Int, callback: ResultCallback<PageBean<ArrayList<AiImgTaskBean>>>
    ) {
        // pageIdx and pageSize are both Int and pass straight through, so their order must match
        // getTaskList.
        tryCache(callback) { send(apiService.getTaskList(status, pageIdx, pageSize), it) }
    }


}
