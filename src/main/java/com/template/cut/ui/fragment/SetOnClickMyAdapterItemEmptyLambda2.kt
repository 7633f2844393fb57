/*
 * Click handler for a VipDialog that does nothing when invoked.
 */
package com.template.cut.ui.fragment

import com.template.cut.dialog.VipDialog

/**
 * fun setOnClickMyAdapterItem
 */
private object SetOnClickMyAdapterItemEmptyLambda2 :
    (VipDialog) -> Unit {
    override fun invoke(dialog: VipDialog) {
    }
}
