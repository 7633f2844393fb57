/*
 * Routes a click coming from a VipDialog using the host ToolFragment's state: to a login page, to
 * a CDK or VIP purchase dialog, or to VipActivity. The route is picked first by comparing a fixed
 * activity name with VipActivity's simple class name, then by login state, VIP state and the
 * channel returned by getRealChannel().
 */
package com.template.cut.ui.fragment

import android.content.Intent
import com.template.cut.base.GotoActivityCallback
import com.template.cut.base.GotoActivityDismiss
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.PhoneLoginActivity
import com.template.cut.ui.activity.VipActivity
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.needPhoneLogin

internal class ClickProxyCustomCut1(
    private val fragment: ToolFragment
) : (VipDialog) -> Unit {
    override operator fun invoke(
        dialog: VipDialog
    ) {
        //判断要打开的页面是否为ConsultActivity
        if ("ConsultActivity" == VipActivity::class.java.simpleName) {
            //未登录则去登录，非VIP则弹出开通对话框
            when {
                // Login is checked before VIP, so a logged-out user is sent to log in and never
                // sees a purchase dialog; needPhoneLogin() picks which login page opens.
                !fragment.isLogin() -> {
                    fragment.startActivity(
                        Intent(
                            fragment.requireActivity(),
                            if (needPhoneLogin()) {
                                PhoneLoginActivity::class.java
                            } else {
                                LoginActivity::class.java
                            }
                        )
                    )
                }
                // Logged in but not VIP: the toutiao_qw channel gets a CdkDialog, and any other
                // channel gets a VipDialog wired with GotoActivityCallback and
                // GotoActivityDismiss, both shown on the activity's fragment manager.
                !fragment.isVip() -> {
                    if ("toutiao_qw" == getRealChannel()) {
                        CdkDialog(fragment.requireActivity()).show(fragment.requireActivity().supportFragmentManager)
                    } else {
                        VipDialog(
                            fragment.requireActivity(),
                            GotoActivityCallback(fragment.requireActivity()),
                            GotoActivityDismiss
                        ).show(fragment.requireActivity().supportFragmentManager)
                    }
                }
                "gzh" != getRealChannel() -> {
                    // Reached only for a logged-in VIP user; on the gzh channel no branch matches
                    // and the click does nothing.
                    val intent = Intent(fragment.context, VipActivity::class.java)
                    fragment.intentValues(intent, emptyArray())
                    fragment.startActivity(intent)
                }
            }
        } else {
            //如果要打开的是登录界面，需要手机号登录且未登录时打开手机号登录页
            val activity = if ("LoginActivity" == VipActivity::class.java.simpleName && needPhoneLogin() && !fragment.isLogin()) {
                PhoneLoginActivity::class.java
            } else {
                // Every other case, including an already logged-in user, opens VipActivity.
                VipActivity::class.java
            }
            val intent = Intent(fragment.context, activity)
            fragment.intentValues(intent, emptyArray())
            fragment.startActivity(intent)
        }
    }
}
