/*
 * Routes a VIP dialog action to a login screen, a code-entry dialog, another VIP dialog or
 * VipActivity. The route depends on VipActivity's simple class name, the login and VIP state, and
 * the channel returned by getRealChannel.
 */
package com.template.cut.ui.activity

import android.content.Intent
import com.template.cut.base.GotoActivityCallback
import com.template.cut.base.GotoActivityDismiss
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.needPhoneLogin

internal class ShareVipDialogHandler(
    private val activity: VideoCuttingResultActivity
) : (VipDialog) -> Unit {
    override fun invoke(it: VipDialog) {
        val intent: Intent
        // Branches on the class's simple name as a string, so renaming VipActivity changes which
        // path runs.
        if (VipActivity::class.java.simpleName == "ConsultActivity") {
            if (!activity.isLogin()) {
                // For a user who is not logged in, needPhoneLogin chooses phone login over the
                // regular login screen.
                intent = if (needPhoneLogin()) {
                    Intent(activity, PhoneLoginActivity::class.java)
                } else {
                    Intent(activity, LoginActivity::class.java)
                }
                activity.startActivity(intent)
            } else {
                if (!activity.isVip()) {
                    // For a user who is logged in but not VIP, one channel value gets CdkDialog
                    // and all others get a new VipDialog wired to GotoActivityCallback.
                    if ("toutiao_qw" == getRealChannel()) {
                        val cdkDialog = CdkDialog(activity)
                        cdkDialog.show(activity.supportFragmentManager)
                    } else {
                        val dialog = VipDialog(activity, GotoActivityCallback(activity), GotoActivityDismiss)
                        dialog.show(activity.supportFragmentManager)
                    }
                } else {
                    // For a user who is already VIP, VipActivity opens unless the channel is
                    // "gzh".
                    if ("gzh" != getRealChannel()) {
                        intent = Intent(activity, VipActivity::class.java)
                        activity.intentValues(intent)
                        activity.startActivity(intent)
                    }
                }
            }
        } else {
            intent =
                Intent(
                    activity,
                    if (VipActivity::class.java.simpleName == "LoginActivity"
                        && needPhoneLogin()
                        && !activity.isLogin()
                    ) {
                        PhoneLoginActivity::class.java
                    } else {
                        VipActivity::class.java
                    }
                )
            activity.intentValues(intent)
            activity.startActivity(intent)
        }
    }
}
