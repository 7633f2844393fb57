/*
 * Opens the VIP-gated WebActivity for a freshly logged-in, non-VIP user, waits for the upsell
 * sheet to show the preselected package's text, then taps the buy button. The order is read back
 * from the server through AppTestSupport.orders, and since nothing pays it, the grade stays 0 both
 * on the server and in the cached profile.
 */
package com.template.cut.dialog

import android.content.Intent
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.UserInfoState
import com.template.cut.ui.activity.WebActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendServer

/** The upsell sheet a VIP gate shows preselects the dearest package and orders it by WeChat Pay, unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class VipDialogTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = backend()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun dearestPackageIsPreselectedAndOrderedUnpaid() {
        AppTestSupport.login(server)
        val page = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", "http://www.docs.example/docs/app_100.html").putExtra("needWebVip", true)
        Robolectric.buildActivity(WebActivity::class.java, page).setup()
        // find compares whole texts, so this string is the exact full text of one TextView on the
        // sheet.
        waitFor { find("年卡会员年卡会员，全部功能可用,每条视频¥0.001") != null }
        find("立即开通")!!.performClick()

        // The order is placed in the background, so the server is polled until it holds one.
        waitFor { AppTestSupport.orders().isNotEmpty() }
        // single also shows that one tap made exactly one order.
        val order = AppTestSupport.orders().single()
        // The amount is the preselected package's price as the server records it.
        assertEquals(19900, order.amount)
        assertEquals("wechat", order.payType)
        // payCode is still null, and neither the server's grade nor the cached one moved from 0,
        // so the tap only created the order.
        assertNull(order.payCode)
        assertEquals(0, AppTestSupport.userOnServer().vipGrade)
        assertEquals(0, MMKV.defaultMMKV().decodeParcelable("userInfoBean", UserInfoState::class.java)!!.vipGrade)
    }
}
