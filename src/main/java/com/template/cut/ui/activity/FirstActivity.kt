/*
 * A first-run screen that can skip straight to FirstImageActivity when "noTips" is stored, runs a
 * compliance flow whose callbacks request a first video and a commodity list, and shows a privacy
 * dialog in the second callback. Three observers turn the request results into player state, a
 * product list for the start button and cached user data. Lifecycle callbacks drive playback
 * through ijk flags on FirstActivityState.
 */
package com.template.cut.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.template.cut.BR
import com.tendcloud.tenddata.TalkingDataSDK
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.HomeTaskState
import com.template.cut.databinding.ActivityFirstBinding
import com.template.cut.dialog.PrivacyDialog
import com.template.cut.helperservice.ComplianceGuidelinesService
import com.template.cut.reform.getChannel
import com.template.cut.ve.VEinit
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig

class FirstActivity : BaseActivity() {
    /**
     * Lazy cast of the base class binding, so it must not be read before the base has set binding.
     */
    private val mBinding by lazy { binding as ActivityFirstBinding }
    private val firstActivityStates: FirstActivityState by viewModels()
    private var goodsList: ArrayList<HomeTaskState> = ArrayList()

    private val requestFirstVideoRequester: FirstVideoRequester by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout to the state object and exposes ClickProxy to the layout as the click
        // variable.
        return DataBindingConfig(R.layout.activity_first, BR.firstactivitystate, firstActivityStates)
            .addBindinParam(BR.click, ClickProxy())
    }

    inner class ClickProxy {
        fun go() {
            gotoActivity<MainActivity>()
            finish()
        }

        /**
         * The selected secondText persists "noTips", so a later launch skips this screen.
         * goodsList.random() needs a non-empty list; the commodities observer hides both texts
         * when it leaves the list empty.
         */
        fun toCut() {
            if (mBinding.secondText.isSelected) {
                mmkv.putBoolean("noTips", true)
            }
            if (isLogin()) {
                mmkv.putBoolean("firstJump", true)
                gotoActivity<VideoActivity>("homeTask" to goodsList.random())
                finish()
            } else {
                gotoActivity<LoginActivity>()
            }
        }

        fun noTips() {
            // Only flips the selection; the value is read later by toCut.
            mBinding.secondText.isSelected = !mBinding.secondText.isSelected
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not end onCreate, so the setup below still runs in this pass.
        mmkv.also { mmkv ->
            if (mmkv.getBoolean("noTips", false)) {
                gotoActivity<FirstImageActivity>()
                finish()
            }
        }
        // The first callback sends VIP users to FirstImageActivity without loading video or
        // products.
        ComplianceGuidelinesService().guidellines({
            if (this@FirstActivity.isVip()) {
                this@FirstActivity.gotoActivity<FirstImageActivity>()
                this@FirstActivity.finish()
                return@guidellines
            }
            requestFirstVideoRequester.requestFirstVideo()
            requestFirstVideoRequester.requestCommdities()
        }, {
            requestFirstVideoRequester.requestFirstVideo()
            requestFirstVideoRequester.requestCommdities()

            // Agreeing initialises the video, Douyin and TalkingData SDKs, then records privacy
            // consent; refusing closes the screen.
            PrivacyDialog(_agree = {
                VEinit()
                DouYinOpenApiFactory.init(
                    DouYinOpenConfig(
                        "YOUR_CLIENT_KEY"
                    )
                )
                //日志上报
                TalkingDataSDK.init(
                    this@FirstActivity,
                    "",
                    getChannel(this@FirstActivity),
                    ""
                )
                TalkingDataSDK.setReportUncaughtExceptions(true)

                this@guidellines.initPrivacy()
                this@guidellines.setPrivacy(true)
            }, _refuse = {
                this@FirstActivity.finish()
            }).show(supportFragmentManager)
        })
        // A failed video request falls back to FirstImageActivity; success stores the URL and sets
        // the start flag for the player.
        requestFirstVideoRequester.videoUrlResult.observe(this) {
            if (!it.status.success) {
                this.gotoActivity<FirstImageActivity>()
                this.finish()
                return@observe
            }
            firstActivityStates.videoUrl.set(it.data.url)
            firstActivityStates.ijkStart.set(true)
        }

        requestFirstVideoRequester.commiditiesData.observe(this) {
            if (!it.status.success || it.data.data.isNullOrEmpty()) {
                mBinding.secondText.visibility = View.GONE
                mBinding.firstText.visibility = View.GONE
                return@observe
            }
            goodsList.clear()
            // Keeps at most five items: 8 results give items 0 to 4, and 3 results give all 3.
            goodsList.addAll(it.data.data.subList(0, if (it.data.data.size <= 5) it.data.data.size else 5))
            mBinding.secondText.visibility = View.VISIBLE
            mBinding.firstText.visibility = View.VISIBLE
        }
        requestFirstVideoRequester.requestUser.observe(this) {
            if (!it.status.success) {
                return@observe
            }
            // Caches the user object, id, phone and VIP grade in mmkv; the grade goes under the
            // key "-1".
            mmkv.putObject(
                "userInfoBean",
                it.data
            )
            mmkv.putInt("userInfoLogin", it.data.userId)
            mmkv.putString("userPhone", it.data.phoneNum)
            mmkv.putInt("-1", it.data.vipGrade)
        }
        // Runs after all observers are registered, so requestUser receives its result.
        requestFirstVideoRequester.requestMyInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is controlled only through these state flags: stop on pause, start on resume,
        // destroy on teardown.
        firstActivityStates.ijkDestory.set(true)
    }

    override fun onPause() {
        super.onPause()
        firstActivityStates.ijkStop.set(true)
    }

    override fun onResume() {
        super.onResume()
        firstActivityStates.ijkStart.set(true)
    }
}
