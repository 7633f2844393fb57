/*
 * Opens MainActivity, takes the HomeFragment's first child view as the help banner, and clicks it
 * once per user state, checking each time where the click leads. The states build on each other
 * within one test: logged out, then logged in without VIP, then the toutiao_qw channel, then VIP
 * on the server with the cached user rewritten. stop resets the channel to null and stops the
 * backend, so later tests do not inherit the channel.
 */
package com.template.cut.ui.fragment

import android.view.ViewGroup
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.ui.activity.ConsultActivity
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.MainActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer

/**
 * The login and VIP gates from a fragment: the home tab's help banner sends a user who is not logged
 * in to LoginActivity, a user without VIP to VipDialog (CdkDialog on channel toutiao_qw), a VIP user
 * to ConsultActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class HomeFragmentGatesTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = backend()
    }

    @After
    fun stop() {
        AppTestSupport.channel(null)
        server.stop()
    }

    @Test
    fun helpBannerPassesTheLoginAndVipGates() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val banner = (home.requireView() as ViewGroup).getChildAt(0)
        // Takes the next started activity off the shadow's queue, so each check sees only the
        // start caused by the click just before it; it gives null when nothing was started.
        fun next() = shadowOf(main).nextStartedActivity?.component?.className

        banner.performClick()
        assertEquals(LoginActivity::class.java.name, next())

        val user = AppTestSupport.login(server)
        banner.performClick()
        waitFor { find("立即开通") != null }

        AppTestSupport.channel("toutiao_qw")
        banner.performClick()
        waitFor { find("激活会员") != null }

        server.setVipGrade(user.userId, 1)
        // Writes the server's user record, now at VIP grade 1, into MMKV under userInfoBean before
        // the next click.
        MMKV.defaultMMKV().encode("userInfoBean", AppTestSupport.userOnServer())
        AppTestSupport.channel("dev")
        banner.performClick()
        assertEquals(ConsultActivity::class.java.name, next())
    }
}
