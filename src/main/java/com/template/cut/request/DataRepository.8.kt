package com.template.cut.request

import callback.ResultCallback
import com.template.cut.base.AITaskInfoBean
import com.template.cut.base.BaseDataRepository
import com.template.cut.base.PageBean
import com.template.cut.base.PicTxtBean
import com.template.cut.base.ProductInfoBean
import com.template.cut.base.QuestionBean
import com.template.cut.base.QuestionDetailsBean
import com.template.cut.base.ResourceBean
import java.util.ArrayList

/**
 * Repository for the picture-text, product, question, registration-task and resource endpoints;
 * every method routes its call through tryCache from BaseDataRepository, so results reach the
 * caller only via the callback.
 */
class DataRepository : BaseDataRepository() {

    /**
     * 图文详情
     */
    suspend fun getPicTxtDetails(
        id: Int,
        callback: ResultCallback<PicTxtBean>
    ) {
        // The apiService call sits inside the tryCache block, so a throw from the request is
        // handled by tryCache with this callback rather than escaping the coroutine.
        tryCache(callback) {
            send(apiService.getPicTxtDetails(id), it)
        }
    }

    /**
     * 图文分页列表
     */
    suspend fun getPicTxtList(
        pageIdx: Int,
        callback: ResultCallback<PageBean<ArrayList<PicTxtBean>>>
    ) {
        tryCache(callback) {
            // pageIdx is passed to the service unchanged; no range check is made here.
            send(apiService.getPicTxtList(pageIdx), it)
        }
    }

    /**
     * 获取商品信息
     */
    suspend fun getProductInfo(
        callback: ResultCallback<ProductInfoBean>
    ) {
        tryCache(callback) {
            send(apiService.getProductInfo(), it)
        }
    }

    /**
     * 问题分类列表
     */
    suspend fun getQuestionCategory(
        callback: ResultCallback<ArrayList<QuestionBean>>
    ) {
        tryCache(callback) {
            send(apiService.getQuestionCategory(), it)
        }
    }

    /**
     * 常见问题详情
     */
    suspend fun getQuestionDetails(
        id: Int,
        callback: ResultCallback<QuestionDetailsBean>
    ) {
        tryCache(callback) {
            send(apiService.getQuestionDetails(id), it)
        }
    }

    /**
     * 常见问题列表
     */
    suspend fun getQuestionList(
        id: Int,
        callback: ResultCallback<ArrayList<QuestionBean>>
    ) {
        tryCache(callback) {
            send(apiService.getQuestionList(id), it)
        }
    }

    /**
     * 获取注册任务状态
     */
    suspend fun getRegistrationTaskState(
        userId: String,
        callback: ResultCallback<AITaskInfoBean>
    ) {
        tryCache(callback) {
            // userId is forwarded as given; an empty string is not rejected here.
            send(apiService.getRegistrationTaskState(userId), it)
        }
    }

    /**
     * 列出所有资源
     */
    suspend fun getResourceList(
        callback: ResultCallback<ArrayList<ResourceBean>>
    ) {
        tryCache(callback) {
            send(apiService.getResourceList(), it)
        }
    }

}
