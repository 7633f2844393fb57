/*
 * Shows a web page whose url and title come from the intent extras "url" and "name". They are
 * stored in the WebStates view model, which the layout binds as webVm. When "needWebVip" is set
 * and the user is not VIP, a channel-specific dialog is shown first.
 */
package com.template.cut.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.utils.getRealChannel

class WebActivity : BaseActivity() {

    inner class ClickProxy {
        fun back() {
            onBackPressed()
        }
    }

    private val webViewViewModel by viewModels<WebStates>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_web_view, BR.webVm, webViewViewModel)
            .addBindinParam(BR.webClick, ClickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to empty strings, so the states never hold null.
        val url = intent.getStringExtra("url") ?: ""
        val name = intent.getStringExtra("name") ?: ""
        val needVip = intent.getBooleanExtra("needWebVip", false)
        // The url and name are still set below while a dialog is showing.
        if (needVip && !isVip()) {
            if ("toutiao_qw" == getRealChannel()) {
                CdkDialog(mActivity!!).show(supportFragmentManager)
            } else {
                VipDialog(
                    mActivity!!,
                    {
                        //vip逻辑
                        finish()
                        // finish() runs before VipActivity starts, so leaving that screen does not
                        // return here.
                        this@WebActivity.gotoActivity<VipActivity>()
                    },
                    {
                        finish()
                    }
                ).show(supportFragmentManager)
            }
        }
        webViewViewModel.url.set(url)
        webViewViewModel.name.set(name)
    }
}
