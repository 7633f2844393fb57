/*
 * Shows a dialog for entering an invitation code, with its layout bound to an InvitationStates
 * view model and a ClickProxy. agree toasts a prompt when the code is null or empty; otherwise it
 * dismisses the dialog and passes the code to sureBlock. back only dismisses.
 */
package com.template.cut.dialog

import com.template.cut.BR
import androidx.fragment.app.viewModels
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseDialog
import com.template.cut.reform.showToast

class InvitationCodeDialog(
    private val sureBlock: (String) -> Unit = {},
) : BaseDialog() {
    private val invatationStates : InvitationStates by viewModels()
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.dialog_invitation,BR.invitationStates,invatationStates).addBindinParam(BR.invitationClick, ClickProxy())
    }

    inner class ClickProxy{
        fun agree() {
            val value = invatationStates.codeEditText.value
            // codeEditText starts as "", so an untouched field takes this branch, and sureBlock
            // never receives an empty code.
            if(value.isNullOrEmpty()){
                showToast(context!!, "请填写邀请码")
                return
            }
            this@InvitationCodeDialog.dismiss()
            sureBlock(value)
        }
        fun back(){
            this@InvitationCodeDialog.dismiss()
        }
    }

    override fun canclable(): Boolean {
        return true
    }
}
