/*
 * Shows a purchased course bean passed in the intent: it binds the bean to the layout and loads
 * its guide page into a WebView that prefers cached content over the network. Clicks reach
 * ClickProxy, which can copy the bean's pan code, launch another installed app by package name,
 * route the service button by login, VIP and channel state, or close the screen. initView must run
 * first, because the ClickProxy actions that read detailBean assume it is set.
 */
package com.template.cut.ui.fragment.material

import android.content.ClipboardManager
import android.content.Intent
import android.webkit.WebSettings
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.GotoActivityCallback
import com.template.cut.base.GotoActivityDismiss
import com.template.cut.base.MaterialCollegeCourseBean
import com.template.cut.databinding.PaymentFinishActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.ConsultActivity
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.PhoneLoginActivity
import com.template.cut.utils.copyContent
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.needPhoneLogin
import appcheck.PackageChecker

class PaymentFinishActivity : BaseActivity() {
    /**
     * Filled on the first copy and reused afterwards.
     */
    private var mClipboardManager: ClipboardManager? = null
    private var detailBean: MaterialCollegeCourseBean? = null
    private var jumpType: String = ""
    private val mVM: PaymentViewModel by viewModels()
    override fun initView() {
        val mBinding: PaymentFinishActivityBinding = binding as PaymentFinishActivityBinding
        mBinding.clickProxy = ClickProxy()
        // The cast is non-nullable, so the intent must carry a MaterialCollegeCourseBean under
        // "materialDetails" or this line throws.
        detailBean = intent.getSerializableExtra("materialDetails") as MaterialCollegeCourseBean
        val webSettings: WebSettings = mBinding.wvGuide.settings
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        //支持自动加载图片
        webSettings.loadsImagesAutomatically = true
        //允许加载网络图片
        webSettings.blockNetworkImage = false
        // With both wide-viewport options off, the guide page is laid out at the WebView's own
        // width rather than in a wider viewport zoomed out to fit.
        webSettings.useWideViewPort = false
        webSettings.loadWithOverviewMode = false
        //设置可以访问文件
        webSettings.allowFileAccess = true
        //启用应用缓存
        webSettings.setAppCacheEnabled(true)
        //使用缓存,只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        if (detailBean != null) {
            mBinding.bean = detailBean
            // The guide address comes from the bean's pan field and is loaded with the settings
            // configured above.
            mBinding.wvGuide.loadUrl(detailBean!!.pan.guide)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds mVM to the layout's paymentVm variable and supplies a ClickProxy as clickProxy;
        // initView also sets its own ClickProxy on the binding.
        return DataBindingConfig(R.layout.payment_finish_activity, BR.paymentVm, mVM)
            .addBindinParam(BR.clickProxy, ClickProxy())
    }

    inner class ClickProxy {
        /**
         * Copies the bean's pan code under the clip label "BdDiskCode" and confirms with a toast;
         * it relies on initView having set detailBean.
         */
        fun copyDisk() {
            if (mClipboardManager == null) {
                mClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            }
            mClipboardManager!!.copyContent(detailBean!!.pan.code, "BdDiskCode")
            showToast(this@PaymentFinishActivity, "复制提取码成功")
        }

        fun openBD() {
            // The package is launched only if it is installed; otherwise a toast asks the user to
            // install it.
            if (PackageChecker.isInstalled(
                    this@PaymentFinishActivity,
                    "com.baidu.netdisk"
                )
            ) {
                val launchIntent: Intent? =
                    applicationContext.packageManager.getLaunchIntentForPackage("com.baidu.netdisk")
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity, and in that case nothing happens.
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            } else {
                showToast(this@PaymentFinishActivity, "请先安装百度网盘APP")
            }
        }

        /**
         * Sends a user who is not logged in to a login screen, shows a purchase dialog to a
         * logged-in user without VIP, and opens ConsultActivity for a VIP user.
         */
        fun service() {
            val phoneLoginClass = PhoneLoginActivity::class.java
            val clazz = ConsultActivity::class.java

            if ("ConsultActivity" == clazz.simpleName) {
                var needToLogin = false
                if (!isLogin()) {
                    needToLogin = true
                }
                if (needToLogin) {
                    // needPhoneLogin decides between PhoneLoginActivity and LoginActivity.
                    startActivity(
                        Intent(
                            this@PaymentFinishActivity,
                            if (needPhoneLogin()) phoneLoginClass else LoginActivity::class.java
                        )
                    )
                } else {
                    if (!isVip()) {
                        // Users on the "toutiao_qw" channel see CdkDialog; every other channel
                        // sees VipDialog with the goto callback and the dismiss handler.
                        if ("toutiao_qw" == getRealChannel()) {
                            val dialog = CdkDialog(this@PaymentFinishActivity)
                            dialog.show(supportFragmentManager)
                        } else {
                            val dialog = VipDialog(
                                this@PaymentFinishActivity,
                                GotoActivityCallback(this@PaymentFinishActivity),
                                GotoActivityDismiss
                            )
                            dialog.show(supportFragmentManager)
                        }
                    } else {
                        // VIP users on the "gzh" channel stay on this screen; other channels start
                        // ConsultActivity, passing an empty array to intentValues.
                        if ("gzh" != getRealChannel()) {
                            startActivity(Intent(this@PaymentFinishActivity, clazz).also {
                                intentValues(
                                    it,
                                    arrayOf()
                                )
                            })
                        }
                    }
                }
            } else {
                if (clazz.simpleName.toString() == "LoginActivity" && needPhoneLogin() && !isLogin()) {
                    startActivity(Intent(this@PaymentFinishActivity, phoneLoginClass).also {
                        intentValues(
                            it,
                            arrayOf()
                        )
                    })
                } else {
                    startActivity(Intent(this@PaymentFinishActivity, clazz).also {
                        intentValues(
                            it,
                            arrayOf()
                        )
                    })
                }
            }
        }

        fun back() {
            finish()
        }
    }
}
