package com.template.cut.request

import com.template.cut.base.AITaskSubmitBean
import com.template.cut.base.AiTimesBean
import com.template.cut.base.BaseBean
import com.template.cut.base.BaseDataRepository
import com.template.cut.base.CloudCutTaskResultBean
import com.template.cut.base.DouYinInfoBean
import com.template.cut.base.GenerationCount
import com.template.cut.base.SYJAiTaskInfo
import com.template.cut.utils.getRealChannel

@Suppress("unused")
class DataRepository private constructor() : BaseDataRepository() {

    companion object {
        /**
         * Created eagerly when the companion is first touched, so every caller shares this one
         * instance and the private constructor keeps it that way.
         */
        private val S_REQUEST_MANAGER: DataRepository = DataRepository()
        val instance get() = S_REQUEST_MANAGER
    }


    suspend fun submitAITextTask(title: String,callback: ResponseResult.ResultCallback<AITaskSubmitBean>) {
        this.tryCache(callback) {
            val result = apiService.submitAITextTask(title)
            this.send(result, callback)
        }
    }
    /**
     * Unlike the callback methods, this returns the raw response and is not wrapped in tryCache,
     * so errors reach the caller as exceptions.
     */
    suspend fun submitAiTime(): BaseBean<AiTimesBean>{
        return apiService.submitAiTime()
    }
    /**
     * 提交申请提现
     */
    suspend fun submitCloudCutWithdrawal(callback: ResponseResult.ResultCallback<Any>) {
        this.tryCache(callback) {
            val result = apiService.submitCloudCutWithdrawal()
            this.send(result, callback)
        }
    }

    /**
     * 提交申请订单
     */
    suspend fun submitPayTask(payId: String, productType: String): BaseBean<Any> {
        // The channel is read at call time, not passed by the caller, so every order carries the
        // current channel.
        return apiService.submitPayTask(payId,productType, getRealChannel())
    }

    /**
     * 提交申请AI任务
     */
    suspend fun submitSYJAiTask(itemId: Int, callback: ResponseResult.ResultCallback<SYJAiTaskInfo>
    ) {
        this.tryCache(callback) {
            val result = apiService.submitSYJAiTask(itemId)
            this.send(result, callback)
        }
    }
    /**
     * 云剪提交任务开始申请
     */
    suspend fun submitTaskApply(id: Int, callback: ResponseResult.ResultCallback<CloudCutTaskResultBean>) {
        this.tryCache(callback) {
            val result = apiService.submitTaskApply(id)
            this.send(result, callback)
        }
    }

    /**
     * 云剪提交任务时 提交任务进度
     */
    suspend fun submitTaskProgress(id: Int, schedule: Int){
        // The response is discarded and there is no tryCache wrapper, so a failed progress report
        // is not reported through any callback.
        apiService.submitTaskProgress(id,schedule)
    }

    /**
     * 云剪提交任务开始申请
     */
    suspend fun submitTaskVideoApply(id: Int, shareUrl: String, callback: ResponseResult.ResultCallback<CloudCutTaskResultBean>) {
        this.tryCache(callback) {
            val result = apiService.submitTaskVideoApply(id, shareUrl)
            this.send(result, callback)
        }
    }
    /**
     * 更新剪辑生成次数
     */
    suspend fun updateGenerationCount(count: Int, callback: ResponseResult.ResultCallback<GenerationCount>){
        this.tryCache(callback) {
            // The endpoint path is passed per call rather than fixed in the service, so the same
            // service method depends on this exact string.
            val result = apiService.updateGenerationCount("v1/koc/times/log", count)
            this.send(result, callback)
        }
    }
    suspend fun verityDYInfo(shareUrl:String,callback: ResponseResult.ResultCallback<DouYinInfoBean>){
        this.tryCache(callback) {
            val result = apiService.verityDYInfo(shareUrl)
            this.send(result, callback)
        }
    }
}
