/*
 * Runs the WeChat login or WeChat-binding screen. onCreate either hands off to PhoneLoginActivity
 * or registers the WeChat API and sets up two observers. An authorization code arriving on the
 * shared AppViewModel goes to LoginRequest, and its codeResult then saves the user and closes the
 * screen. ClickProxy, bound into the layout, starts authorization only when the agree state in
 * LoginStates is true, and needPhoneLogin picks the title and button text.
 */
package com.template.cut.ui.activity

import com.template.cut.BR

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.widget.Toast

import androidx.activity.viewModels

import com.template.cut.R
import com.template.cut.app.AppViewModel
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.dialog.PrivacyDialog
import com.template.cut.reform.MountaionInitLoginSetUserId
import com.template.cut.reform.showToast
import com.template.cut.utils.needPhoneLogin
import com.template.cut.utils.sendTalkingDataEvent
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信登录
 */
class LoginActivity : BaseActivity() {

    private val loginStates: LoginStates by viewModels()
    private val loginRequst: LoginRequest by viewModels()
    lateinit var wxapiFactory: IWXAPI
    lateinit var appViewModel: AppViewModel
    override fun getDataBindingConfig(): DataBindingConfig {
        val text = "登录即表明同意《隐私政策》和《服务协议》"
        val spannableString = SpannableString(text)
        // The span ranges index the 20-character text with the end excluded: 7 to 13 covers 《隐私政策》
        // and 14 to 20 covers 《服务协议》, so editing the text means recounting them.
        spannableString.setSpan(PrivacyDialog.PrivacyAgreementSpan(this, "http://www.app-site.example/docs/page_101.html"), 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(PrivacyDialog.UserAgreementSpan(this, "http://www.app-site.example/docs/page_100.html"), 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return DataBindingConfig(R.layout.activity_login, BR.vm, loginStates)
            .addBindinParam(BR.requestVM, loginRequst)
            .addBindinParam(BR.click, ClickProxy())
            .addBindinParam(BR.text, spannableString)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This path returns before wxapiFactory and appViewModel are assigned, so nothing later on
        // it may touch them.
        if (needPhoneLogin() && !isLogin()) {
            gotoActivity<PhoneLoginActivity>()
            finish()
            return
        }
        wxapiFactory = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        wxapiFactory.registerApp("YOUR_WX_APP_ID")
        appViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
        appViewModel.wxLoginSuccess.observe(this) {
            Log.e("loginActivity", "onCreate: wx login result received")
            val code = it.result
            // A null code leaves no request to send, so only the loading indicator is cleared.
            if (code == null) {
                hideLoading()
                return@observe
            }
            // When phone login is required, the WeChat account is bound to the current user
            // instead of logging in; both requests answer on codeResult.
            if (needPhoneLogin()) {
                loginRequst.bindWx(code)
            } else {
                loginRequst.loginWx(code)
            }

        }
        loginRequst.codeResult.observe(this) {
            // On failure the screen stays open and shows the server message.
            if (!it.status.success) {
                showToast(this, it.status.content)
                return@observe
            }
            mmkv.encode("userInfoBean", it.result)
            mmkv.encode("userInfoLogin", it.result.userId)
            mmkv.encode("userPhone", it.result.phoneNum)
            mmkv.encode("-1", it.result.vipGrade)
            // Tells other observers of the app-wide view model that the stored user changed.
            appViewModel.notifyUserInfo.postValue(true)
            MountaionInitLoginSetUserId(it.result.userId)
            finish()
        }
        loginStates.title.set(if (needPhoneLogin()) "绑定微信" else "登录")
        loginStates.btnTxt.set(if (needPhoneLogin()) "绑定微信" else "立即登录")
        sendTalkingDataEvent("WeChat_login")
    }


    inner class ClickProxy {
        fun wxLogin() {
            // agree starts false in LoginStates and is flipped by agree() below.
            val isCheck = loginStates.agree.get() as Boolean
            if (isCheck) {
                sendTalkingDataEvent("WeChat_login_Click")
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                // This only sends the request; onCreate waits for the code on
                // appViewModel.wxLoginSuccess.
                wxapiFactory.sendReq(req)
            } else {
                Toast.makeText(this@LoginActivity, "请先阅读隐私并且同意隐私协议", Toast.LENGTH_SHORT).show()
            }
        }

        fun agree() {
            loginStates.agree.set(!loginStates.agree.notN)
        }

        fun back() {
            onBackPressed()
        }
    }
}
