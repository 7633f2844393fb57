package com.template.cut.request

import ResponseResult
import com.template.cut.app.ApiService
import com.template.cut.base.AITaskInfoBean
import com.template.cut.base.AiTimesBean
import com.template.cut.base.BaseBean
import com.template.cut.base.BaseDataRepository
import com.template.cut.base.BasePageBean
import com.template.cut.base.ClassState
import com.template.cut.base.CloudCutAccountBean
import com.template.cut.base.CloudCutBalanceDetailsBean
import com.template.cut.base.DouYinInfoBean
import com.template.cut.base.DyUserInfoState
import com.template.cut.base.PageBean
import com.template.cut.base.QuestionDetailsBean

// Repository requests that bind Douyin accounts, fetch AI task, balance and
// cloud cut data, and pass each result to a callback.
class DataRepository : BaseDataRepository() {

    suspend fun bindingDYInfo(shareUrl: String, callback: ResponseResult.ResultCallback<DouYinInfoBean>) {
        tryCache(callback) {
            // The raw share link is sent as is, and the DouYinInfoBean result arrives only through
            // the callback.
            send(apiService.bindingDYInfo(shareUrl), it)
        }
    }




    suspend fun bindingDy(code: String, callback: ResponseResult.ResultCallback<DyUserInfoState>) {
        tryCache(callback) {
            // The endpoint path is passed as an argument here rather than fixed on the ApiService
            // method, so this call only reaches the binding route through that string.
            send(apiService.dyRequestCodeBinding("v1/user/dy/binding", code), it)
        }
    }






    suspend fun getAITaskInfo(taskNo: String, callback: ResponseResult.ResultCallback<AITaskInfoBean>) {
        tryCache(callback) {
            send(apiService.getAITaskInfo(taskNo), it)
        }
    }

    /**
     * Unlike the other methods, this one has no tryCache wrapper or callback, so any exception
     * from the request reaches the caller, which must catch it.
     */
    suspend fun getAiTimesByUser(): BaseBean<AiTimesBean> {
        return  apiService.getAiTimesByUser()
    }


    suspend fun getBalanceDetailsList(url: String,
                                      pageIdx: Int,
                                      callback: ResponseResult.ResultCallback<PageBean<ArrayList<CloudCutBalanceDetailsBean>>>) {
        tryCache(callback) {
            // Named arguments bind pageIdx to the page parameter explicitly. The caller supplies
            // the full url, so one method serves any balance list endpoint.
            send(apiService.getBalanceDetailsList(url = url, page = pageIdx), it)
        }
    }

    suspend fun getChannelQuestionDetails(channel: Int,
                                          callback: ResponseResult.ResultCallback<ArrayList<QuestionDetailsBean>>) {
        tryCache(callback) {
            send(apiService.getChannelQuestionDetails(channel), it)
        }
    }



    suspend fun getCloudCutAccountInfo(callback: ResponseResult.ResultCallback<CloudCutAccountBean>) {
        tryCache(callback) {
            send(apiService.getCloudCutAccountInfo(), it)
        }
    }

    suspend fun getCloudCutCategory(callback: ResponseResult.ResultCallback<ArrayList<ClassState>>) {
        tryCache(callback) {
            send(apiService.getCloudCutCategory(), it)
        }
    }


}
