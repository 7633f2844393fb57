/*
 * Cancel-click handler for a VipDialog that does nothing when invoked.
 */
package com.template.cut.ui.fragment

import com.template.cut.dialog.VipDialog

/**
 * fun vipCDKDialog -> onCancelClick
 */
private object CancelClickEmptyLambda :
    (VipDialog) -> Unit {
    override fun invoke(dialog: VipDialog) {
    }
}
