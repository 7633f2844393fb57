/*
 * Shows the customer service screen. It loads help info for the current channel and a delivery
 * ranking through HelpCenterViewModel, and the two requests fill the helpInfo and submit states
 * bound to the layout. ClickProxy turns the loaded phone, WeChat and URL values into dial,
 * clipboard and browser actions. Until ivClose is visible the back key is swallowed. The icon
 * appears after a 10 second countdown for some users, at once for others, or when the WeChat link
 * is opened.
 */
package com.template.cut.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.DistriViewDataAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.HelpInfo
import com.template.cut.databinding.ConsultActivityBinding
import com.template.cut.reform.getAppName
import com.template.cut.reform.sendKeyBehaviorsEvent
import com.template.cut.reform.showToast
import com.template.cut.ui.fragment.DistrDataStates
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.isShowQw
import com.template.cut.utils.sendTalkingDataEvent
import com.template.cut.utils.starBreathingAnim

class ConsultActivity : BaseActivity() {
    private val mVM: HelpCenterViewModel by viewModels()

    private val mClipManager: ClipboardManager by lazy { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    private val TAG: String = "ConsultActivity->"

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.consult_activity, BR.consultViewModel, mVM)
            .addBindinParam(BR.consultClickProxy, ClickProxy())
            .addBindinParam(BR.consultAdapter, DistriViewDataAdapter(this))
    }

    inner class ClickProxy {
        fun back() {
            this@ConsultActivity.finish()
        }

        fun callPhone() {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed and the user still confirms the call.
            val intent = Intent(
                Intent.ACTION_DIAL, Uri.parse(
                    "tel:" + mVM.helpInfo.notN.phone
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        fun copyWX() {
            mClipManager.copyContent(mVM.helpInfo.notN.wxQRCode, "title")
            showToast(this@ConsultActivity,"微信号已复制到剪贴板")
        }

        fun copyGzh () {

        }

        fun lookMoreGoods () {

        }

        fun toQYWx() {
            //判断是否登录
            if (!isLogin()) { //未登录
                gotoActivity<LoginActivity>()
            } else {
                // With no link the tap does nothing. Otherwise, opening the link also lifts the
                // back-key block by showing ivClose and hiding the countdown.
                if (!mVM.helpInfo.notN.wxUrl.isNullOrEmpty()) {
                    (binding as ConsultActivityBinding).apply {
                        tvCount.visibility = View.GONE
                        ivClose.visibility = View.VISIBLE
                    }
                    sendTalkingDataEvent(this@ConsultActivity,"Click_on_WeChat_page")
                    // If userInfoLogin was never stored, decodeInt returns -1 and "-1" is sent as
                    // the id.
                    sendKeyBehaviorsEvent(mmkv.decodeInt("userInfoLogin", -1).toString(), 1)
                    val uri = Uri.parse(mVM.helpInfo.notN.wxUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not return from onCreate, so the toast, events and requests below still
        // run for this channel before the activity closes.
        if ("gzh".equals(getRealChannel())) {
            finish()
        }
        Toast.makeText(this,"无需扫码，点击下方添加按钮即可跳转微信",Toast.LENGTH_LONG).show()
        sendTalkingDataEvent(this@ConsultActivity,"Customer_service_details")
        (binding as ConsultActivityBinding).apply {
            if (isVip() && isShowQw() && "AI视频转换" != getAppName()) {
                // 10 s countdown before the close button is shown
                val timer = object : CountDownTimer(10 * 1000, 1 * 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so 9400 ms left shows "9".
                        tvCount.text = (millisUntilFinished / 1000).toString()
                    }
                    override fun onFinish() {
                        // The timer keeps running after finish(), so views are changed only while
                        // the activity is not finishing.
                        if (!isFinishing) {
                            tvCount.visibility = View.GONE
                            ivClose.visibility = View.VISIBLE
                        }
                    }
                }
                timer.start()
            } else {
                // Without the countdown the close icon is shown at once, so back works
                // immediately.
                tvCount.visibility = View.GONE
                ivClose.visibility = View.VISIBLE
            }
            starBreathingAnim(tvLookMoreGoods,0.95f,800)
        }
        mVM.result.observe(this) {
            if (it.status.success) {
                mVM.helpInfo.set(it.result)
            } else {
                // A failed request still sets helpInfo, to an all-empty HelpInfo, so bound views
                // and ClickProxy read empty strings.
                mVM.helpInfo.set(HelpInfo("", "", "", "", "", ""))
            }
        }
        mVM.requestHelpInfo(getRealChannel())
        mVM.rankResult.observe(this) {
            if (it.status.success) {
                mVM.submit.set(DistrDataStates.deliveryChange(it.result))
            }
        }
        // This runs alongside the help info request, and neither waits for the other.
        mVM.requestDeliveryRanking()
    }

    // 处理返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            with(binding as ConsultActivityBinding) {
                // Back closes the screen only once ivClose is shown. Before that the event is
                // consumed and nothing happens.
                if (ivClose.visibility==View.VISIBLE) {
                    return super.onKeyDown(keyCode, event)
                }else{
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
