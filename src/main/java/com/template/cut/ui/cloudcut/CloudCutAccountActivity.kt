/*
 * Drives the cloud-cut account screen. It seeds the view model with cached user info, requests
 * account info, and loads the user's works. Two observers registered in initView handle the
 * replies: account data goes into accountInfo, or a toast is shown on failure, and each works
 * response is passed to analysisData. Pull-to-refresh and onResume call getUserWorks(true), while
 * load-more calls getUserWorks(false). ClickProxy is bound into the layout for navigation and
 * closing.
 */
package com.template.cut.ui.cloudcut

import androidx.activity.viewModels

import com.template.cut.BR

import com.template.cut.R
import com.template.cut.adapter.CloudCutUserWorksAdapter
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.UserInfoState
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.PhoneLoginActivity

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CloudCutAccountActivity : BaseActivity() {


    private val mVM: CloudCutAccountViewModel by viewModels()

    /**
     * Becomes true once any works response has a non-empty list and then never resets, which stops
     * onResume from reloading.
     */
    private var hasData = false

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.cloud_cut_account_activity, BR.vm, mVM)
            .addBindinParam(BR.click, ClickProxy())
            .addBindinParam(BR.adapter, CloudCutUserWorksAdapter(this))
            .addBindinParam(BR.refresh, refresh)
            .addBindinParam(BR.loadMore, loadMore)
    }

    override fun initView() {
        super.initView()
        // Falls back to Constants.unLoginState when MMKV holds no parcelable under "userInfoBean".
        mVM.userInfo.set(mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java) ?: Constants.unLoginState)
        mVM.infoResult.observe(this) {
            val data = it.data
            if (it.status.success && data != null) {
                mVM.accountInfo.set(data)
            } else
                this.showToast("账户信息查询失败请重试")
        }
        mVM.getCloudCutAccountInfo()

        mVM.result.observe(this) {
            val data = it.data
            if (data != null) {
                if (!hasData) {
                    hasData = data.data.isNotEmpty()
                }
                mVM.analysisData(data)
            }
        }

    }

    private val refresh = OnRefreshListener {
        mVM.getUserWorks(true)
    }
    private val loadMore = OnLoadMoreListener {
        mVM.getUserWorks(false)
    }

    override fun onResume() {
        super.onResume()


        if (!hasData)
            mVM.getUserWorks(true)

    }

    inner class ClickProxy {

        fun toBalanceDetails(type: Int) {

            gotoActivity<CloudCutBalanceDetailsActivity>(
                "cloudCutBalanceDetailsType" to type,
            )
        }

        fun toWithdrawal() {

            gotoActivity<CloudCutWithdrawalActivity>(
                "money" to if (mVM.accountInfo.get() == null) "0.0" else mVM.accountInfo.notN.getFormatMoney(
                    1
                )
            )
        }

        fun back() {
            this@CloudCutAccountActivity.finish()
        }
    }
}
