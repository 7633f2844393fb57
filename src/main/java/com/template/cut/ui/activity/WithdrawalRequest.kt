/*
 * Loads withdrawal records a page at a time. getWxRecord runs requestNewData inside
 * viewModelLaunch, and the repository callback posts the whole response to wxSubmitRecord for the
 * activity to observe.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.PageBean
import com.template.cut.base.WxSubmitRecordState
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class WithdrawalRequest : BasePageViewModel<WxSubmitRecordState>(){
    val title = State("提现记录")
    val wxSubmitRecord = MutableResult<ResponseResult<PageBean<ArrayList<WxSubmitRecordState>>>>()

    /**
     * isRefresh goes unchanged to requestNewData; the activity passes true on refresh and false on
     * load more.
     */
    fun getWxRecord(isRefresh : Boolean = true){
        viewModelLaunch {
            requestNewData(isRefresh){
                DataRepository.getInstance().requestWxRecord(object : ResponseResult.ResultCallback<PageBean<ArrayList<WxSubmitRecordState>>> {
                    override fun onResult(bean: ResponseResult<PageBean<ArrayList<WxSubmitRecordState>>>) {
                        // The full response, not just its page, is posted, and the observer takes
                        // out result.
                        wxSubmitRecord.postValue(bean)
                    }
                })
            }
        }
    }

}
