/*
 * Backs the settings screen: getDataBindingConfig hands the layout the SettingViewModel and a
 * ClickProxy, whose handlers open the about, login or web pages, go back, or confirm a logout.
 * onCreate runs the base setup, fetches the application-scoped AppViewModel and writes the version
 * label. The logout handlers rely on appViewModel being set in onCreate before any click; they
 * clear stored user keys, post false to exitUserSuccess and finish.
 */
package com.template.cut.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.AppViewModel
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.dialog.DoubleFunctionDialog
import com.template.cut.reform.appVersion
import com.template.cut.reform.unLoginKf

class SettingActivity : BaseActivity() {

    private val settingViewModel: SettingViewModel by viewModels()

    /**
     * lateinit because it is only assigned in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appViewModel: AppViewModel

    inner class ClickProxy {
        fun aboutMine() {
            gotoActivity<AboutActivity>()
        }

        fun back() {
            this@SettingActivity.onBackPressed()
        }

        fun clear() {
        }

        fun cacheText() {
        }

        /**
         * When logged in, shows a confirm dialog whose first callback logs out and whose second
         * does nothing; when logged out, opens the login screen instead.
         */
        fun unlogin() {
            if (this@SettingActivity.isLogin()) {
                DoubleFunctionDialog("确定要退出?", {
                    // kf退出登录
                    unLoginKf()
                    // Each key is removed separately; unlogin1 clears the same five keys.
                    this@SettingActivity.mmkv.remove("userInfoBean")
                    this@SettingActivity.mmkv.remove("userInfoLogin")
                    this@SettingActivity.mmkv.remove("userPhone")
                    this@SettingActivity.mmkv.remove("userInfoCode")
                    this@SettingActivity.mmkv.remove("-1")
                    // postValue tells observers of the shared AppViewModel about the logout, then
                    // finish closes this screen.
                    appViewModel.exitUserSuccess.postValue(false)
                    this@SettingActivity.finish()
                }, {

                }).show(this@SettingActivity.supportFragmentManager)
            } else {
                gotoActivity<LoginActivity>()
            }
        }

        /**
         * Follows the same flow as unlogin; only the dialog prompt differs.
         */
        fun unlogin1() {
            if (this@SettingActivity.isLogin()) {
                DoubleFunctionDialog("注销账号将会失去所有的东西,是否继续", {
                    // kf退出登录
                    unLoginKf()
                    this@SettingActivity.mmkv.remove("userInfoBean")
                    this@SettingActivity.mmkv.remove("userInfoLogin")
                    this@SettingActivity.mmkv.remove("userPhone")
                    this@SettingActivity.mmkv.remove("userInfoCode")
                    this@SettingActivity.mmkv.remove("-1")
                    appViewModel.exitUserSuccess.postValue(false)
                    this@SettingActivity.finish()
                }, {

                }).show(this@SettingActivity.supportFragmentManager)
            } else {
                gotoActivity<LoginActivity>()
            }
        }

        fun privacy(view: View) {
            // the row's second child holds its title
            val textView = (view as ViewGroup).getChildAt(1) as TextView
            // The title must match one of the two strings exactly; any other title leaves the
            // click with no effect.
            if (textView.text == "用户隐私") {
                gotoActivity<WebActivity>(
                    "url" to "http://www.docs.example/docs/supercut_100.html",
                    "name" to "用户隐私"
                )
            } else if (textView.text == "隐私协议") {
                gotoActivity<WebActivity>(
                    "url" to "http://www.docs.example/docs/supercut_101.html",
                    "name" to "隐私协议"
                )
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds settingViewModel to BR.viewModel and a new ClickProxy to BR.click, the variables
        // the layout's bindings read.
        return DataBindingConfig(R.layout.activity_setting, BR.viewModel, settingViewModel)
            .addBindinParam(BR.click, ClickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
        // Prefixes "V" to the version, so appVersion 1.2 shows as "V1.2".
        settingViewModel.version.set("V$appVersion")
    }

}
