/*
 * VIP dialog callback that ignores the dialog and does nothing.
 */
package com.template.cut.ui.activity

import com.template.cut.dialog.VipDialog

internal object ShareVipDialogNoop : (VipDialog) -> Unit {
    override fun invoke(dialog: VipDialog) {
    }
}
