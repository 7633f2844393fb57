/*
 * Covers withdrawing earnings to WeChat. The withdraw helper starts a backend, credits the
 * logged-in user with the given cents, opens the screen, picks the 10-yuan option, taps the
 * withdraw control, runs the test's check with the activity and always stops the server
 * afterwards. 5000 cents (fifty yuan) covers the ten-yuan withdrawal, which must then be listed
 * once in the records. 500 cents (five yuan) does not cover it, and the refusal arrives as a
 * toast.
 */
package com.template.cut.ui.activity

import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/**
 * Earnings are withdrawn to WeChat (v1/koc/account/overview2, v1/koc/withdrawal/options,
 * v1/koc/withdrawal/submit) and the withdrawal shows in the records (v1/koc/withdrawal/records); an
 * amount above the balance is refused with the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class WxMoneyActivityTest {

    private fun withdraw(cents: Int, check: (WxMoneyActivity) -> Unit) {
        val server: BackendServer = backend()
        try {
            server.credit(AppTestSupport.login(server).userId, cents, "带货佣金")
            val activity = Robolectric.buildActivity(WxMoneyActivity::class.java).setup().get()
            waitFor { find("10元") != null }
            AppTestSupport.row("10元").performClick()
            (find("立即提现")!!.parent as android.view.View).performClick()
            check(activity)
        } finally {
            server.stop()
        }
    }

    @Test
    fun earningsAreWithdrawnAndRecorded() = withdraw(5000) { activity ->
        // a second tap while the first is being submitted sends nothing more
        (find("立即提现")!!.parent as android.view.View).performClick()
        // The submitted toast confirms the request went through despite the extra tap.
        waitFor { ShadowToast.getTextOfLatestToast() == "提现申请已提交，预计1-3个工作日到账" }
        find("提现记录")!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WithdrawalRecordActivity::class.java.name, next.component!!.className)
        val records = Robolectric.buildActivity(WithdrawalRecordActivity::class.java, next).setup().get()
        waitFor { find("微信提现") != null }
        // Exactly one record shows that the tap made during submission produced no second
        // withdrawal.
        assertEquals(1, AppTestSupport.count(records.window.decorView, "微信提现"))
    }

    @Test
    fun withdrawalAboveTheBalanceIsRefused() = withdraw(500) {
        waitFor { ShadowToast.getTextOfLatestToast() == "可提现余额不足" }
    }
}
