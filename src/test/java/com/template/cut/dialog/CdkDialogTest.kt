/*
 * Opens WebActivity with needWebVip for a logged-in, non-VIP user while the install channel is set
 * to toutiao_qw, and expects the activation-code dialog rather than a purchase. It taps confirm
 * first with the field empty, then with a code the server does not accept, and checks that the
 * grade stays 0 in both the cached profile and on the server. start sets the channel after the
 * backend is up, and stop restores it before the server stops.
 */
package com.template.cut.dialog

import android.content.Intent
import android.widget.EditText
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.UserInfoState
import com.template.cut.ui.activity.WebActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** On channel toutiao_qw a VIP gate shows the CDK sheet; an empty code is asked for, a code is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CdkDialogTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = backend()
        // Set before any activity is built, so the gate reads this channel when it decides.
        AppTestSupport.channel("toutiao_qw")
    }

    @After
    fun stop() {
        AppTestSupport.channel(null)
        server.stop()
    }

    @Test
    fun codeIsRefusedAndNoVip() {
        // The default phone, not VIP, so the gate triggers.
        AppTestSupport.login(server)
        val page = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", "http://www.docs.example/docs/app_100.html").putExtra("needWebVip", true)
        val web = Robolectric.buildActivity(WebActivity::class.java, page).setup().get()
        waitFor { find("激活会员") != null }
        // single fails if the gate showed no CdkDialog, or more than one.
        val dialog = web.supportFragmentManager.fragments.filterIsInstance<CdkDialog>().single()

        find("确认激活")!!.performClick()
        // The empty-field toast is checked at once with no waitFor; the refusal of a code below
        // depends on the server's answer and is waited for.
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast())
        (dialog.binding as com.template.cut.databinding.DialogCdkBinding).codeInput.setText("AB12CD")
        find("确认激活")!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "激活码无效" }
        // Both the app's cached profile and the server must still read 0, so the refused code
        // changed neither side.
        assertEquals(0, MMKV.defaultMMKV().decodeParcelable("userInfoBean", UserInfoState::class.java)!!.vipGrade)
        assertEquals(0, AppTestSupport.userOnServer().vipGrade)
    }
}
