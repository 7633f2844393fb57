/*
 * Cancel-click handler for a VipDialog that opens VipActivity, passing the fragment's mActivity as
 * the Intent context.
 */
package com.template.cut.ui.fragment

import android.content.Intent
import com.template.cut.dialog.VipDialog
import com.template.cut.ui.activity.VipActivity

/**
 * fun vipCDKDialog -> onCancelClick
 */
private class CancelClickStartVipLambda(private val fragment: MyFragment) :
    (VipDialog) -> Unit {
    override fun invoke(dialog: VipDialog) {
        // The activity is started through the dialog.
        dialog.startActivity(Intent(fragment.mActivity, VipActivity::class.java))
    }
}
