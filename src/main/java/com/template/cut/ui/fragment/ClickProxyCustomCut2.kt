/*
 * A single shared function object of type (VipDialog) -> Unit whose invocation has no effect.
 */
package com.template.cut.ui.fragment

import com.template.cut.dialog.VipDialog

internal object ClickProxyCustomCut2 : (VipDialog) -> Unit {
    override operator fun invoke(
        dialog: VipDialog
    ) {

    }
}
