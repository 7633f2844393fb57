/*
 * Dialog that copies a fixed account string to the clipboard and shows a toast, or closes. The
 * layout is bound to an empty view model and to a ClickProxy whose methods it calls. canclable
 * returns true to BaseDialog.
 */
package com.template.cut.dialog

import android.content.ClipboardManager
import android.content.Context

import androidx.fragment.app.viewModels

import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseDialog
import com.template.cut.reform.showToast

class WxChatAccountDialog() : BaseDialog() {

   private val wxChatAccountViewModel:WxChatAccountViewModel by viewModels()


    inner class ClickProxy{
        /**
         *保存
         */
        fun save(){
            // context is null once the dialog is detached, and then the copy and the toast are
            // both skipped.
            context?.apply {
                val clipboardManager=getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setText("sample_account_001")
                showToast("已复制到粘贴板")
            }

        }

        fun back(){
            dismiss()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // ClickProxy is an inner class, so its methods can reach this dialog's context and
        // dismiss.
        return DataBindingConfig(R.layout.dialog_wxchaetaccount, BR.wxChatAccountViewModel, wxChatAccountViewModel)
            .addBindinParam(BR.wxChatAccountClickProxy,ClickProxy())
    }

    override fun canclable(): Boolean {
        return true
    }
}
