/*
 * Covers SettingActivity: logging out with and without a user, the version line, the about and
 * privacy pages, and the VIP gate on a WebActivity. A server is started before each test, stopped
 * after it and kept in a lateinit field. The logout test enters settings the way a user does, from
 * MainActivity's profile tab. After logging out it restarts MainActivity to check that the screen
 * redraws as logged out. Screens are reached by taking the intent an activity started and building
 * the target from it.
 */
package com.template.cut.ui.activity

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.UserInfoState
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer

/** Log out from the settings; read the about and legal pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SettingActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = backend()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Returns and removes the oldest intent the activity started, or null when there is none.
     */
    private fun next(activity: SettingActivity) = shadowOf(activity).nextStartedActivity

    @Test
    fun logoutClearsTheStoredUserAndTheMyTab() {
        val user = AppTestSupport.login(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = main.get().window.decorView
        find(screen, "我的")!!.performClick()
        // The settings entry sits on the profile tab, which is usable once the nickname and
        // invitation code have loaded; the next line climbs from the "设置" text to the
        // RecyclerView's direct child and clicks that row.
        waitFor { find(screen, user.nickName) != null && MMKV.defaultMMKV().decodeString("userInfoCode") != null }
        (generateSequence(find(screen, "设置")) { it.parent as? View }.first { it.parent is RecyclerView }).performClick()
        val open = shadowOf(main.get()).nextStartedActivity
        // MainActivity is paused and stopped as it would be behind settings, so the restart below
        // runs its start and resume steps again.
        main.pause().stop()

        val setting = Robolectric.buildActivity(SettingActivity::class.java, open).setup().get()
        find("退出登录")!!.performClick()
        waitFor { find("确定要退出?") != null }
        find("确定")!!.performClick()
        assertTrue(setting.isFinishing)
        val mmkv = MMKV.defaultMMKV()
        // Every stored user field is gone; -1 is the read's fallback, not a stored value.
        assertEquals(-1, mmkv.decodeInt("userInfoLogin", -1))
        assertNull(mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java))
        assertNull(mmkv.decodeString("userPhone"))
        assertNull(mmkv.decodeString("userInfoCode"))

        main.restart().start().resume()
        waitFor { find(screen, "未登录") != null }
    }

    @Test
    fun logoutWithoutUserOpensLogin() {
        val setting = settings()
        find("退出登录")!!.performClick()
        assertEquals(LoginActivity::class.java.name, next(setting).component!!.className)
    }

    @Test
    fun aboutAndPrivacyPagesOpen() {
        val setting = settings()
        // The version is read from the package manager, and settings is expected to show it with a
        // V in front.
        val version = RuntimeEnvironment.getApplication().let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }
        assertNotNull(find("V$version"))
        (find("关于我们")!!.parent as View).performClick()
        val aboutPage = next(setting)
        assertEquals(AboutActivity::class.java.name, aboutPage.component!!.className)
        val about = Robolectric.buildActivity(AboutActivity::class.java, aboutPage).setup().get()
        assertNotNull(find(about.window.decorView, "关于我们"))

        (find("用户隐私")!!.parent as View).performClick()
        val page = next(setting)
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("http://www.docs.example/docs/supercut_100.html", page.getStringExtra("url"))
        val web = Robolectric.buildActivity(WebActivity::class.java, page).setup().get()
        assertNotNull(find("用户隐私"))
        val webView = findWebView(web.window.decorView)!!
        // The WebView found in the page must have loaded exactly the url passed in the extra.
        assertEquals(page.getStringExtra("url"), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun vipPageAsksNonVipToJoinAndLoadsForVip() {
        val user = AppTestSupport.login(server)
        val page = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", "http://www.docs.example/docs/app_100.html").putExtra("name", "会员教程").putExtra("needWebVip", true)
        Robolectric.buildActivity(WebActivity::class.java, page).setup()
        waitFor { find("立即开通") != null }

        server.setVipGrade(user.userId, 1)
        // The raised grade is also written into the cached userInfoBean, and a new WebActivity is
        // then built to read it.
        MMKV.defaultMMKV().encode("userInfoBean", AppTestSupport.userOnServer())
        val web = Robolectric.buildActivity(WebActivity::class.java, page).setup().get()
        // No fragment means that no VIP dialog was added, and the page stays open.
        assertTrue(!web.isFinishing && web.supportFragmentManager.fragments.isEmpty())
    }

    /**
     * Searches depth-first in child order and returns the first WebView found, or null when a
     * branch has none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
