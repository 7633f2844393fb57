/*
 * Opens the My tab of MainActivity as a logged-in user, clicks its account rows and checks the
 * toast, the stored user or the started activity. myTab builds the activity, clicks 我的 and waits
 * for 设置, so the tab has loaded before a row is looked up. The WeChat test binds through
 * DataRepository directly and saves the returned user to MMKV. After that, the same row answers
 * with a toast instead of opening login.
 */
package com.template.cut.ui.fragment

import com.template.cut.AppTestSupport
import com.template.cut.AppTestSupport.row
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.UserInfoState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.MainActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** The My tab's account rows: an activation code is refused; "绑定微信" only for an unbound account. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class MyFragmentTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = backend()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun myTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        find(main.window.decorView, "我的")!!.performClick()
        waitFor { find("设置") != null }
        return main
    }

    @Test
    fun activationCodeIsRefused() {
        AppTestSupport.login(server)
        myTab()
        row("填写激活码").performClick()
        val confirm = find("确认激活")!!
        // The code field is looked up from the dialog's root view, which is reached through the
        // confirm button.
        AppTestSupport.editText(confirm.rootView)!!.setText("AB12CD")
        confirm.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "激活码无效" }
        // A refused code must leave the cached user's vipGrade at 0. The !! fails the test if no
        // user is stored under userInfoBean.
        assertEquals(0, MMKV.defaultMMKV().decodeParcelable("userInfoBean", UserInfoState::class.java)!!.vipGrade)
    }

    @Test
    fun bindWeChatRowOpensLoginOnlyWhileUnbound() {
        AppTestSupport.appName("AI批量视频生成")
        AppTestSupport.login(server)
        val main = myTab()
        row("绑定微信").performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        runBlocking { DataRepository.getInstance().bindWx("wx-code-3", ResponseResult.ResultCallback { MMKV.defaultMMKV().encode("userInfoBean", it.data) }) }
        row("绑定微信").performClick()
        assertEquals("您已绑定微信", ShadowToast.getTextOfLatestToast())
    }
}
