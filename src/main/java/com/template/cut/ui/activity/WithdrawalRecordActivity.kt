/*
 * Shows a paged list of withdrawal records. The activity binds its layout to WithdrawalRequest as
 * vm, plus a click proxy, a WxRecordAdapter and refresh and load-more listeners. Each listener
 * asks the view model for a page, and every response posted to wxSubmitRecord is passed to
 * analysisData.
 */
package com.template.cut.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.WxRecordAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * History of withdrawals
 */
class WithdrawalRecordActivity : BaseActivity() {
    private val recordRequest by viewModels<WithdrawalRequest>()
    inner class ClickProxy{
        fun back()=onBackPressed()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_withdrawal_record,BR.vm,recordRequest)
            .addBindinParam(BR.clickProxy,ClickProxy())
            .addBindinParam(BR.adapter,WxRecordAdapter(this))
            .addBindinParam(BR.refreshListener,wxRecordRefresh)
            .addBindinParam(BR.loadMoreListener,wxRecordLoadMore)
    }
    /**
     * Both listeners are set up when the activity is built, before the base class reads the
     * binding config; true asks for a refresh and false for the next page.
     */
    private val wxRecordRefresh = OnRefreshListener { recordRequest.getWxRecord(true) }
    private val wxRecordLoadMore  = OnLoadMoreListener {  recordRequest.getWxRecord(false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every response, whether from the first load, a refresh or load more, reaches
        // analysisData, which gets only its result.
        recordRequest.wxSubmitRecord.observe(this){
            recordRequest.analysisData(it.result)
        }
        // With the default of true, the first load is a refresh.
        recordRequest.getWxRecord()
    }
}
