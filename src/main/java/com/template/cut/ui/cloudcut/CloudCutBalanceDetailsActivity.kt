/*
 * Shows one of three balance-detail lists, chosen by the integer extra cloudCutBalanceDetailsType.
 * That extra is read three times: for the adapter mode, the endpoint path and the title. initView
 * stores the path and title in the view model, then observes its result stream and passes each
 * non-null page to analysisData. Pull-to-refresh asks for a fresh batch and load-more asks for a
 * continuation. onResume keeps starting a default load until some response has brought rows.
 */
package com.template.cut.ui.cloudcut

import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.CloudCutBalanceDetailsAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CloudCutBalanceDetailsActivity : BaseActivity() {
    private val mVM: CloudCutBalanceDetailsViewModel by viewModels()

    /**
     * Set to true the first time a response has at least one row, and it stays true after that, so
     * onResume stops reloading. An empty first page leaves it false, and the next resume fetches
     * again.
     */
    private var hasData = false
    /**
     * The refresh listener passes true and the load-more listener passes false, so requestNewData
     * can tell a new first batch from the next page.
     */
    private val refresh = OnRefreshListener {
        mVM.getBalanceDetails(true)
    }
    private val loadMore = OnLoadMoreListener {
        mVM.getBalanceDetails(false)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.cloud_cut_balance_details_activity, BR.vm, mVM)
            .addBindinParam(
                BR.click, ClickProxy()
            )
            .addBindinParam(
                BR.adapter,
                // withdrawal records (type 2) use the adapter's second mode
                CloudCutBalanceDetailsAdapter(
                    this,
                    if (intent.getIntExtra(
                            "cloudCutBalanceDetailsType",
                            0
                        ) == 2
                    ) 1 else 0
                )
            )
            .addBindinParam(
                BR.refresh,
                refresh
            )
            .addBindinParam(
                BR.loadmore,
                loadMore
            )
    }

    override fun initView() {
        // getBalanceDetails reads url through notN each time it builds a request, so the path has
        // to be set here before the first fetch.
        super.initView()
        // 0: unfrozen balance, 1: frozen balance, 2: withdrawals
        mVM.url.set(
            when (intent.getIntExtra(
                "cloudCutBalanceDetailsType",
                0
            )) {
                0 -> "v1/koc/cps/gain/tasks"

                1 -> "v1/koc/cps/frozen/tasks"

                2 -> "v1/koc/cps/withdrawal/records"

                else -> ""
            }
        )
        mVM.title.set(
            when (intent.getIntExtra(
                "cloudCutBalanceDetailsType",
                0
            )) {
                0 -> "未冻结余额明细"

                1 -> "冻结余额明细"

                2 -> "提现明细"

                else -> "明细"
            }
        )
        mVM.result.observe(this) {
            if (it.result != null) {
                if (!hasData) {
                    // Only checked while still false. For example, a first page with 0 rows keeps
                    // it false, a later page with 5 rows sets it true, and a later empty page
                    // cannot reset it.
                    hasData = it.result.data.size > 0
                }
                // Pages with zero rows are still passed on to analysisData.
                mVM.analysisData(it.result)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!hasData) {
            mVM.getBalanceDetails()
        }
    }

    inner class ClickProxy {
        fun back() {
            finish()
        }
    }
}
