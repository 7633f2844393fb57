/*
 * Each test gets its own server. WeChat's reply is imitated by building WXEntryActivity with an
 * answer intent from AppTestSupport. The outcome is read from MMKV: the user under "userInfoBean"
 * and the id under "userInfoLogin", where -1 means none is stored. agreeAndAskWeChat must run
 * before each answer is delivered, because the button only asks WeChat once the agreement is
 * ticked.
 */
package com.template.cut.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.UserInfoState
import com.template.cut.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** Log in with WeChat; bind WeChat to a phone account. WeChat answers through WXEntryActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class LoginActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = backend()
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Ticks the agreement and taps the WeChat button; the button refuses before the tick. */
    private fun agreeAndAskWeChat() {
        // The label's grandparent is the clickable button.
        val button = find("微信登录")!!.parent.parent as View
        button.performClick()
        // The first click comes before the tick, so it must be refused with this toast.
        assertEquals("请先阅读隐私并且同意隐私协议", ShadowToast.getTextOfLatestToast())
        (find("登录即表明同意《隐私政策》和《服务协议》")!!.parent as ViewGroup).getChildAt(0).performClick()
        // The agreement is now ticked, so this click goes on to WeChat.
        button.performClick()
    }

    /**
     * Returns the user parcel stored under "userInfoBean", or null if none is stored.
     */
    private fun storedUser() = MMKV.defaultMMKV().decodeParcelable("userInfoBean", UserInfoState::class.java)

    @Test
    fun weChatLoginStoresTheUser() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertNotNull(find("登录"))
        agreeAndAskWeChat()
        // Delivers a successful authorisation with the code wx-code-1.
        Robolectric.buildActivity(WXEntryActivity::class.java, AppTestSupport.weChatAuthAnswer("wx-code-1")).setup()

        waitFor { login.isFinishing }
        val user = storedUser()!!
        // The stored id must match the stored user; -1 would mean no id was written.
        assertEquals(user.userId, MMKV.defaultMMKV().decodeInt("userInfoLogin", -1))
        assertEquals(1, user.wxBound)
        // A fresh WeChat login comes back with WeChat bound and VIP grade 0.
        assertEquals(0, user.vipGrade)
    }

    @Test
    fun deniedWeChatAuthorisationLogsNobodyIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        agreeAndAskWeChat()
        Robolectric.buildActivity(WXEntryActivity::class.java,
            AppTestSupport.weChatAnswer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })).setup()
        // Runs whatever the denied answer posted, so the checks below see its full effect.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(login.isFinishing)
        // -1 is the default, so no user id was stored.
        assertEquals(-1, MMKV.defaultMMKV().decodeInt("userInfoLogin", -1))
    }

    @Test
    fun phoneAccountBindsWeChat() {
        // The phone-login builds: their app name sends a user who is not logged in to phone login
        // and puts LoginActivity in its "绑定微信" mode.
        AppTestSupport.appName("AI批量视频生成")
        val nobody = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Before any login the app-name switch sends the user to phone login.
        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(nobody).nextStartedActivity.component!!.className)

        val phoneUser = AppTestSupport.login(server)
        // A phone login alone leaves WeChat unbound.
        assertEquals(0, storedUser()!!.wxBound)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With a phone user stored, the screen shows its bind mode.
        assertNotNull(find("绑定微信"))
        agreeAndAskWeChat()
        Robolectric.buildActivity(WXEntryActivity::class.java, AppTestSupport.weChatAuthAnswer("wx-code-2")).setup()

        waitFor { login.isFinishing }
        assertEquals(phoneUser.userId, storedUser()!!.userId)
        assertEquals(1, storedUser()!!.wxBound)
        // Binding keeps the same account: id and phone are unchanged, and only wxBound becomes 1.
        assertEquals(phoneUser.phoneNum, storedUser()!!.phoneNum)
    }
}
