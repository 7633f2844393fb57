/*
 * Shows a privacy-consent dialog whose body text has two clickable agreement titles, each opening
 * WebActivity with a page address and a title. The binding config puts an empty PrivacyViewModel,
 * a ClickProxy, the styled text and the app name into the layout. agree and refuse each dismiss
 * the dialog and then run their callback.
 */
package com.template.cut.dialog

import com.template.cut.BR
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.viewModels
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseDialog
import com.template.cut.reform.getAppName
import com.template.cut.ui.activity.WebActivity

class PrivacyDialog(
    val _agree: () -> Unit = {},
    val _refuse: () -> Unit = {},
) : BaseDialog() {
    private val viewModel : PrivacyViewModel by viewModels()


    override fun getDataBindingConfig(): DataBindingConfig {
        // Span offsets count characters of the literal: [23, 29) covers 《用户协议》 and [30, 36) covers
        // 《隐私协议》, brackets included, so any edit to the sentence means recomputing both ranges.
        return DataBindingConfig(R.layout.dialog_privacy,BR.privacyViewModel,viewModel).addBindinParam(BR.privacyClick, ClickProxy())
            .addBindinParam(BR.privacyContent,SpannableString("为了更好的保障您的个人权益,请您使用前务必审读《用户协议》与《隐私协议》,以帮助您了解我们的对您个人信息的处理情况以及您享有的相关权利").apply {
                // Make the two bracketed agreement titles clickable
                setSpan(
                    UserAgreementSpan(requireContext(), "http://www.docs.example/docs/app_100.html"), 23, 29,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    PrivacyAgreementSpan(
                        requireContext(),
                        "http://www.docs.example/docs/app_101.html"
                    ), 30, 36,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            })
            .addBindinParam(BR.appName,getAppName())
    }


    inner class ClickProxy{
        fun agree(){
            this@PrivacyDialog.dismiss()
            _agree()
        }
        /**
         * Like agree, this dismisses the dialog before running the callback.
         */
        fun refuse(){
            this@PrivacyDialog.dismiss()
            _refuse()
        }
    }

    // Returns false, whereas InvitationCodeDialog returns true for the same override.
    override fun canclable(): Boolean {
        return false
    }

    class UserAgreementSpan(
        val context: Context,
        val url: String
    ) : ClickableSpan() {
        /**
         * super applies the default link color and underline, and both are then overwritten with
         * #FF5159 and no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#FF5159")
            ds.isUnderlineText = false
        }
        /**
         * Starts WebActivity from the context captured when the dialog built its text, passing the
         * page address as "url" and the title as "name".
         */
        override fun onClick(widget: View) {
            context.startActivity(
                Intent(
                    context,
                    WebActivity::class.java
                ).putExtra("url", "http://www.docs.example/docs/app_100.html").putExtra("name",
                    "用户协议"
                )
            )
        }
    }

    class PrivacyAgreementSpan(
        val context: Context,
        val url: String
    ) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#FF5159")
            ds.isUnderlineText = false
        }
        /**
         * Same launch as UserAgreementSpan, with the privacy page address and its own "name"
         * extra.
         */
        override fun onClick(widget: View) {
            context.startActivity(
                Intent(
                    context,
                    WebActivity::class.java
                ).putExtra("url", "http://www.docs.example/docs/app_101.html")
                    .putExtra("name","隐私政策")
            )
        }
    }
}
