/*
 * Shows a withdrawal screen. The amount comes from the "money" intent extra. A click proxy bound
 * to the layout sends the withdrawal request through CloudCutWithdrawalViewModel, and each result
 * the view model posts is shown as a toast with its status content.
 */
package com.template.cut.ui.cloudcut

import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.CloudCutWithdrawalActivityBinding
import com.template.cut.reform.showToast

/**
 * 云剪提现界面
 */
class CloudCutWithdrawalActivity : BaseActivity() {

    private val mVM: CloudCutWithdrawalViewModel by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.cloud_cut_withdrawal_activity, BR.cloudCutWithdrawalVm, mVM)
            .addBindinParam(BR.cloudCutWithdrawalClick, ClickProxy())
    }

    override fun initView() {
        super.initView()
        (binding as CloudCutWithdrawalActivityBinding).tvMoney.text = intent.getStringExtra("money")
        // Observed with this activity as lifecycle owner, so the toasts only appear while the
        // screen is active.
        mVM.result.observe(this) { responseResult ->
            showToast(this, responseResult.status.content)
        }
    }

    inner class ClickProxy {

        fun back() {
            finish()
        }

        fun toWithdrawal() {
            mVM.toWithdrawalBalance()
        }

        fun toWithdrawalDetails() {
            gotoActivity<CloudCutBalanceDetailsActivity>("cloudCutBalanceDetailsType" to 2)
        }
    }
}
