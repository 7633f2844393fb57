/*
 * Checks the VIP purchase screen, each test against a fresh backend started before it and stopped
 * after. Choosing the second package and paying with WeChat creates one unpaid order, and a
 * cancelled payment answer keeps it unpaid. Tapping buy while logged out leads to login, and a
 * refused activation code leaves the grade at zero. Grades are read both from the user stored
 * locally in MMKV and from the user on the server, so a change on either side is caught.
 */
package com.template.cut.ui.activity

import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.ActivityVipBinding
import com.template.cut.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** Buy VIP with WeChat Pay (the order stays unpaid); redeem a CDK code (refused). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class VipActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = backend()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Reads the cached user from MMKV under the userInfoBean key. The !! fails the test outright
     * when no user is stored, so this helper is meant for use after a login.
     */
    private fun storedVipGrade() = MMKV.defaultMMKV().decodeParcelable("userInfoBean", UserInfoState::class.java)!!.vipGrade

    @Test
    fun weChatOrderForChosenPackageStaysUnpaid() {
        val user = AppTestSupport.login(server)
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        assertNotNull(find(user.nickName))
        val packages = (vip.binding as ActivityVipBinding).recyclerView
        // Both conditions are needed: the count shows that the two packages loaded, and the view
        // holder shows that the second row is laid out and can be clicked.
        waitFor { packages.adapter!!.itemCount == 2 && packages.findViewHolderForAdapterPosition(1) != null }
        packages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        find("开通会员")!!.performClick()

        waitFor { AppTestSupport.orders().isNotEmpty() }
        val order = AppTestSupport.orders().single()
        // The order for the second package carries 2900. payCode stays null because nothing was
        // paid.
        assertEquals(2900, order.amount)
        assertEquals("wechat", order.payType)
        assertNull(order.payCode)
        // The payment answer comes in through the WeChat entry activity with the user-cancel code.
        // Idling the main looper then runs whatever that answer posted, before the grades are
        // read.
        Robolectric.buildActivity(WXPayEntryActivity::class.java,
            AppTestSupport.weChatAnswer(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })).setup()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, storedVipGrade())
        assertEquals(0, AppTestSupport.userOnServer().vipGrade)
        // A cancelled payment must leave the purchase screen open.
        assertFalse(vip.isFinishing)
    }

    @Test
    fun openVipWithoutLoginOpensLogin() {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        find("开通会员")!!.performClick()
        // Without a login, the buy button starts LoginActivity instead of placing an order.
        assertEquals(LoginActivity::class.java.name, shadowOf(vip).nextStartedActivity.component!!.className)
    }

    @Test
    fun redeemedCodeIsRefused() {
        AppTestSupport.login(server)
        Robolectric.buildActivity(VipActivity::class.java).setup()
        find("填写激活码")!!.performClick()
        val confirm = find("确认激活")!!
        // The code field is found from the confirm button's root view, which searches the window
        // that holds the dialog.
        AppTestSupport.editText(confirm.rootView)!!.setText("AB12CD")
        confirm.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "激活码无效" }
        assertEquals(0, storedVipGrade())
    }
}
