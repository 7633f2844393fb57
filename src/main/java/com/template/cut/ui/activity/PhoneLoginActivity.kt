/*
 * Runs a phone-number login screen. It checks the phone number, code and agreement box before
 * asking the view model to send a code or log in, then reacts to the two results the view model
 * publishes. A confirmed code request starts a countdown on the get-code button. A successful
 * login stores the user data, posts an app-wide refresh flag, tags the tracker with the user id
 * and closes the screen.
 */
package com.template.cut.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.AppViewModel
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.PhoneLoginActivityBinding
import com.template.cut.reform.showToast
import timer.VerifyCodeTimer
import tracker.TrackerSdk

class PhoneLoginActivity : BaseActivity() {

    private val mViewModel: PhoneLoginViewModel by viewModels()

    /**
     * Assigned in onCreate, so nothing may use it earlier; it counts down 60 seconds in 1-second
     * ticks and is given the get-code text view.
     */
    lateinit var mTimeCount: VerifyCodeTimer
    lateinit var appViewModel: AppViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.phone_login_activity, BR.vm, mViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the application, so the login flag posted later reaches observers outside this
        // screen.
        appViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
        val mActivityBinding = binding as PhoneLoginActivityBinding
        mTimeCount = VerifyCodeTimer(60 * 1000L, 1000L, mActivityBinding.tvGetCode)

        //设置《用户协议》和《隐私政策》颜色和点击事件
        val sb = "我已阅读并同意《用户协议》和《隐私政策》"
        val spannableString = SpannableString(sb)
        // Each bracketed title is 6 characters including both brackets. The first 《 sits at index
        // 7, giving span 7..13, and the last at 14, giving 14..20. Editing the sentence or the
        // titles means rechecking these widths.
        spannableString.setSpan(spanAgreement, sb.indexOf("《"), sb.indexOf("《") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(spanPrivacy, sb.lastIndexOf("《"), sb.lastIndexOf("《") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mActivityBinding.tvAgreement.highlightColor = Color.TRANSPARENT //消除点击后高亮
        mActivityBinding.tvAgreement.text = spannableString
        // Without LinkMovementMethod the spans would be drawn but would not receive taps.
        mActivityBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        // A tap anywhere in the agreement row toggles the checkbox.
        mActivityBinding.llAgreement.setOnClickListener {
            mActivityBinding.cbAgreement.isChecked = !mActivityBinding.cbAgreement.isChecked
        }

        mActivityBinding.ivBack.setOnClickListener {
            finish()
        }

        //使用手机验证码登录
        mActivityBinding.tvLogin.setOnClickListener {
            // Only a minimum of 11 trimmed characters is enforced; longer input or non-digits
            // still reach the view model.
            if (mActivityBinding.etPhone.text.toString().isEmpty() || mActivityBinding.etPhone.text.toString().trim().length < 11) {
                showToast(this, "请输入正确的手机号")
                return@setOnClickListener
            }
            if (mActivityBinding.etCode.text.toString().trim().isEmpty()) {
                showToast(this, "请输入验证码")
                return@setOnClickListener
            }
            // The checks run in the order phone, code, agreement, so only the first one that fails
            // shows a toast.
            if (!mActivityBinding.cbAgreement.isChecked) {
                showToast(this, "您还未同意《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            mViewModel.loginWithPhoneVerify(mActivityBinding.etPhone.text.toString().trim(), mActivityBinding.etCode.text.toString().trim())
        }

        mActivityBinding.tvOneClickLogin.setOnClickListener {
            loginToPhone()
        }

        //获取短信验证码
        mActivityBinding.tvGetCode.setOnClickListener {
            if (mActivityBinding.etPhone.text.toString().isEmpty() || mActivityBinding.etPhone.text.toString().trim().length < 11) {
                showToast(this, "请输入正确的手机号")
                return@setOnClickListener
            }
            // The app's package name is sent along with the trimmed phone number.
            mViewModel.loginWithGetVerify(mActivityBinding.etPhone.text.toString().trim(), this.packageName)
        }

        // On success the data is written to storage before the flag is posted and the screen
        // finishes; on failure the server's status text is shown.
        mViewModel.resultBean.observe(this) {
            if (it.status.success) {
                mmkv.encode("userInfoBean", it.data)
                mmkv.encode("userInfoLogin", it.data.userId)
                mmkv.encode("userPhone", it.data.phoneNum)
                mmkv.encode("-1", it.data.vipGrade)
                appViewModel.notifyUserInfo.postValue(true)

                TrackerSdk.setUserId(it.data?.userId.toString())

                showToast(this, "登录成功")
                finish()
            } else {
                showToast(this, it.status.content)
            }
        }
        // The countdown starts only after the server confirms the send; on failure onFinish is
        // called without start.
        mViewModel.verifyResult.observe(this) {
            if (it.status.success) {
                mTimeCount.start()
                showToast(this, "验证码已发送")
            } else {
                mTimeCount.onFinish()
                showToast(this, "验证码发送失败，请重试")
            }
        }
    }

    /**
     * Initialized when the activity is constructed, so it already exists when onCreate attaches
     * it; resources are read only at draw time.
     */
    private val spanAgreement = object : ClickableSpan() {
        override fun onClick(widget: View) {
            //点击链接事件
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("http://www.app-docs.example/docs/supercut_100.html")
            startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // super applies the default link styling, and only the color is replaced here.
            ds.color = resources.getColor(R.color.colorMain, null)
        }
    }

    private val spanPrivacy = object : ClickableSpan() {
        override fun onClick(p0: View) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("http://www.app-docs.example/docs/supercut_101.html")
            startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.colorMain, null)
        }
    }

    private fun loginToPhone() {
    }

}
