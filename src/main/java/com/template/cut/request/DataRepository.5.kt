package com.template.cut.request

import callback.ResultCallback
import com.template.cut.base.BaseBean
import com.template.cut.base.BaseDataRepository
import com.template.cut.base.ClassState
import com.template.cut.base.CloudCutTaskBean
import com.template.cut.base.CloudCutTaskDetailsBean
import com.template.cut.base.CloudCutTaskDetailsWorksBean
import com.template.cut.base.CloudCutTaskResultBean
import com.template.cut.base.ConfigureBean
import com.template.cut.base.CutTaskLevelsBean
import com.template.cut.base.PageBean
import com.template.cut.base.TaskBean

// 封装网络请求
object DataRepository : BaseDataRepository() {

    /**
     * 获取云剪接详情
     */
    suspend fun getCloudCutTaskDetails(
        id: Int,
        body: ResultCallback<CloudCutTaskDetailsBean>
    ) {
        // The request runs inside tryCache, so its failures are handled there rather than being
        // thrown to this method's caller.
        tryCache(body) { callback ->
            apiService.getCloudCutTaskDetails(id).apply {
                // Hands send the callback that tryCache supplies, not body directly, so results
                // reach the caller only through whatever tryCache wraps around body.
                send(this, callback)
            }
        }
    }

    /**
     * 我的云剪接任务列表
     */
    suspend fun getCloudCutTaskList(
        cid: Int,
        pageIdx: Int,
        body: ResultCallback<PageBean<ArrayList<CloudCutTaskBean>>>
    ) {
        tryCache(body) { callback ->
            apiService.getCloudCutTaskList(cid, pageIdx).apply {
                send(this, callback)
            }
        }
    }

    /**
     * 云剪接已完成作品任务列表
     */
    suspend fun getCloudCutTaskWorksList(
        cid: Int,
        pageIdx: Int,
        body: ResultCallback<PageBean<ArrayList<CloudCutTaskDetailsWorksBean>>>
    ) {
        tryCache(body) { callback ->
            apiService.getCloudCutTaskWorksList(cid, pageIdx).apply {
                send(this, callback)
            }
        }
    }

    /**
     * 云剪接我的作品任务列表
     */
    suspend fun getCloudCutUserWorks(
        pageIdx: Int,
        body: ResultCallback<PageBean<ArrayList<CloudCutTaskResultBean>>>
    ) {
        tryCache(body) { callback ->
            apiService.getCloudCutUserWorks(pageIdx).apply {
                send(this, callback)
            }
        }
    }

    /**
     * 获取服务配置信息
     */
    suspend fun getConfigureInfo(body: ResultCallback<ConfigureBean>) {
        tryCache(body) { callback ->
            apiService.getConfigureInfo().apply {
                send(this, callback)
            }
        }
    }

    /**
     * 获取课程作业列表
     */
    suspend fun getCourseTaskList(): BaseBean<ArrayList<TaskBean>> {
        // Unlike the other calls, this one bypasses tryCache and any callback, so the caller gets
        // the raw BaseBean and must handle both error codes and any exception thrown by the
        // request itself.
        return apiService.getCourseTaskList()
    }

    /**
     * 获取最小年级分类
     */
    suspend fun getCuTaskCategory(body: ResultCallback<ArrayList<ClassState>>) {
        tryCache(body) { callback ->
            apiService.getCuTaskCategory().apply {
                send(this, callback)
            }
        }
    }

    /**
     *  获取云剪接作业分类
     */
    suspend fun getCutTaskLevels(body: ResultCallback<ArrayList<CutTaskLevelsBean>>) {
        tryCache(body) { callback ->
            apiService.getCutTaskLevels().apply {
                send(this, callback)
            }
        }
    }

}
