package com.template.cut.request

import com.template.cut.base.BaseDataRepository
import com.template.cut.base.CutTaskListBean
import com.template.cut.base.FreeExampleBean
import com.template.cut.base.FreePaintingBean
import com.template.cut.base.GoodsMaterialBean
import com.template.cut.base.MaterialCollegeCourseBean
import com.template.cut.base.PageBean
import com.template.cut.base.WxSubmitRecordState
import responseresult.ResultCallback

/**
 * Each method wraps one apiService call in tryCache and hands the result to send together with the
 * callback, so the results reach the caller through the callback rather than as return values.
 */
class DataRepository : BaseDataRepository() {

    suspend fun getCutTaskList(
        cid: Int,
        callback: ResultCallback<ArrayList<CutTaskListBean>>
    ) {
        tryCache(callback) {
            send(apiService.getCutTaskList(cid), it)
        }
    }

    suspend fun getFreeExamples(
        callback: ResultCallback<PageBean<ArrayList<FreeExampleBean>>>
    ) {
        tryCache(callback) {
            // Always requests a fixed first page: the first two arguments are 1 and 50, with 0 as
            // the last argument, so the callback never receives examples past the first 50.
            send(apiService.getFreeExamples(1, 50, 0), it)
        }
    }

    suspend fun getFreePainting(
        fid: Int,
        callback: ResultCallback<FreePaintingBean>
    ) {
        tryCache(callback) {
            send(apiService.getFreePainting(fid), it)
        }
    }

    suspend fun getFriendDetails(
        fId: Int,
        callback: ResultCallback<ArrayList<WxSubmitRecordState>>
    ) {
        tryCache(callback) {
            send(apiService.getFriendDetails(fId), it)
        }
    }

    suspend fun getGoodsDetail(
        cid: Int,
        callback: ResultCallback<MaterialCollegeCourseBean>
    ) {
        tryCache(callback) {
            send(apiService.getGoodsDetail(cid), it)
        }
    }

    suspend fun getGoodsMaterial(
        id: Int,
        callback: ResultCallback<GoodsMaterialBean>
    ) {
        tryCache(callback) {
            send(apiService.getGoodsMaterial(id), it)
        }
    }

    suspend fun getMaterialOrCollegeCourses(
        cid: Int,
        pageIdx: Int,
        type: Int,
        callback: ResultCallback<PageBean<ArrayList<MaterialCollegeCourseBean>>>
    ) {
        tryCache(callback) {
            // the service takes type before pageIdx
            send(
                apiService.getMaterialOrCollegeCourses(cid, type, pageIdx),
                it
            )
        }
    }
}
