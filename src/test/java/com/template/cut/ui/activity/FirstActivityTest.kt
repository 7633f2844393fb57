/*
 * Before each test a server starts and privacy consent is recorded; after each test the server
 * stops. showcase builds FirstActivity and waits for its button. The three tests cover its three
 * exits. A logged-in user goes to VideoActivity and the screen finishes, setting the MMKV flags
 * noTips and firstJump. A failed showcase request sends the user to the splash screen. A user who
 * is not logged in is sent to LoginActivity while the screen stays open and no flag is set.
 */
package com.template.cut.ui.activity

import android.view.KeyEvent
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.HomeTaskState
import com.template.cut.helperservice.ComplianceGuidelinesService
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer

/** From the showcase video straight into a suggested product's video screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class FirstActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = backend()
        ComplianceGuidelinesService().setPrivacy(true)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun showcase(): FirstActivity {
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        // The showcase loads from the server, so the button is waited for before anything is
        // clicked.
        waitFor { find("一键剪辑") != null }
        return first
    }

    @Test
    fun oneClickCutOpensSuggestedProductAndBackGoesToMain() {
        AppTestSupport.login(server)
        val first = showcase()
        // Ticked before the main button, which is why noTips is stored as true below.
        find("不再提示")!!.performClick()
        find("一键剪辑")!!.performClick()

        val next = shadowOf(first).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, next.component!!.className)
        // The suggested product arrives under "homeTask" with a non-empty title.
        assertTrue(next.getParcelableExtra<HomeTaskState>("homeTask")!!.title.isNotEmpty())
        assertTrue(first.isFinishing)
        assertTrue(MMKV.defaultMMKV().decodeBool("noTips", false))
        assertTrue(MMKV.defaultMMKV().decodeBool("firstJump", false))

        val video = Robolectric.buildActivity(VideoActivity::class.java, next).setup().get()
        // Back is sent straight to onKeyDown, and it must lead to MainActivity.
        video.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(MainActivity::class.java.name, shadowOf(video).nextStartedActivity.component!!.className)

        // "不再提示": the next start skips the showcase for the splash screen.
        val again = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        assertEquals(FirstImageActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun failedShowcaseRequestGoesToSplash() {
        // Stopped before the screen is built, so its showcase request fails.
        server.stop()
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        // The failure arrives asynchronously, so the test waits for the screen to finish.
        waitFor { first.isFinishing }
        assertEquals(FirstImageActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
    }

    @Test
    fun oneClickCutWithoutLoginOpensLogin() {
        val first = showcase()
        find("一键剪辑")!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        // Without a login the showcase stays open, and firstJump keeps its default of false.
        assertFalse(first.isFinishing)
        assertFalse(MMKV.defaultMMKV().decodeBool("firstJump", false))
    }
}
