/*
 * Shows a launch screen that hands two callbacks to the compliance service: one moves on to the
 * main screen, and the other shows a privacy dialog. The dialog's first action initialises the
 * SDKs, marks privacy as set and moves on, while its second closes the screen. Meanwhile it
 * fetches the user's info and caches any successful result in mmkv.
 */
package com.template.cut.ui.activity

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.template.cut.BR
import com.tendcloud.tenddata.TalkingDataSDK
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.dialog.PrivacyDialog
import com.template.cut.helperservice.ComplianceGuidelinesService
import com.template.cut.reform.getChannel
import com.template.cut.ve.VEinit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig

class FirstImageActivity : BaseActivity() {
    private val firstImageStates by viewModels<FirstImageStates>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_first_image,
            BR.firstImageStates,
            firstImageStates
        )
    }

    override fun initView() {


        val reportService = ComplianceGuidelinesService()
        reportService.guidellines({
              startLazyMainActivity().start()
        }, {
            val dialog = PrivacyDialog({
                VEinit()
                DouYinOpenApiFactory.init(DouYinOpenConfig("YOUR_CLIENT_KEY"))
                TalkingDataSDK.init(this@FirstImageActivity, "", getChannel(this@FirstImageActivity), "")
                TalkingDataSDK.setReportUncaughtExceptions(true)
                // this@guidellines is the receiver of the callback passed to guidellines, so
                // initPrivacy and setPrivacy(true) run on it before navigation starts.
                this@guidellines.initPrivacy()
                this@guidellines.setPrivacy(true)
                startLazyMainActivity().start()
            }, { finish() })
            dialog.show(supportFragmentManager)
        })


        // Registered before requestMyInfo is called below; failed responses return early, so
        // values already cached are left as they are.
        firstImageStates.requestUser.observe(this) { response ->
            if (!response.status.success) return@observe
            mmkv.encode("userInfoBean", response.data)
            mmkv.encode("userInfoLogin", response.data.userId)
            mmkv.encode("userPhone", response.data.phoneNum)
            mmkv.encode("-1", response.data.vipGrade)

        }
        firstImageStates.requestMyInfo()
    }


    /**
     * The lazy start means nothing runs until the caller calls start(). Each call builds a new
     * job, and lifecycleScope cancels it if the activity is destroyed during the 1500 ms delay, so
     * no navigation happens then.
     */
    fun startLazyMainActivity() = lifecycleScope.launch(start = CoroutineStart.LAZY) {
        delay(1500)
        gotoActivity<MainActivity>()
        this@FirstImageActivity.finish()
    }

}
