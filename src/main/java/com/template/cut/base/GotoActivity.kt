/*
 * Provides two function objects used as the VIP dialog's callbacks. One starts VipActivity from
 * the activity it holds, and the other ignores its dialog. Neither one reads the dialog it is
 * given.
 */
package com.template.cut.base

import android.app.Activity
import android.content.Intent
import com.template.cut.dialog.VipDialog
import com.template.cut.ui.activity.VipActivity

/**
 * The VIP dialog's "agree" when a gated screen was asked for: opens the VIP page from the
 * activity that shows the dialog.
 */
class GotoActivityCallback(private val activity: Activity) : (VipDialog) -> Unit {
    override fun invoke(dialog: VipDialog) {
        activity.startActivity(Intent(activity, VipActivity::class.java))
    }
}

/**
 * The VIP dialog's "refuse": nothing more to do, the dialog closes itself.
 */
object GotoActivityDismiss : (VipDialog) -> Unit {
    override fun invoke(dialog: VipDialog) {}
}
