/*
 * Checks SoundCloningActivity for a VIP and a non-VIP user. open() presses a button and builds the
 * SoundCloningChildActivity it starts, so each guide page is a real child screen. Later clicks on
 * the main screen name its decor view explicitly, because the child screens were built after it.
 * Each test starts and stops its own server.
 */
package com.template.cut.ui.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Voice cloning shows the recording requirements and the script to read (which is copied),
 * and a VIP user orders the clone through customer service; a non-VIP user gets the VIP dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SoundCloningActivityTest {

    private fun open(button: String, activity: Activity): Activity {
        find(button)!!.performClick()
        // The intent is checked before it is built, so a wrong target fails here.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SoundCloningChildActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(SoundCloningChildActivity::class.java, next).setup().get()
    }

    @Test
    fun vipUserReadsTheGuidesCopiesTheScriptAndOrders() {
        val server = backend()
        try {
            AppTestSupport.login(server, vip = true)
            val cloning = Robolectric.buildActivity(SoundCloningActivity::class.java).setup().get()
            assertNotNull(find(open("录音要求", cloning).window.decorView, "声音录制要求"))
            val script = open("录制文案", cloning)
            assertNotNull(find(script.window.decorView, "录制文案示例"))
            find(script.window.decorView, "复制文案")!!.performClick()
            val clipboard = script.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only non-empty text is checked; the wording of the copied script is not fixed here.
            assertTrue(clipboard.text.isNotEmpty())

            find(cloning.window.decorView, "开始克隆")!!.performClick()
            val consult = shadowOf(cloning).nextStartedActivity
            assertEquals(ConsultActivity::class.java.name, consult.component!!.className)
            assertTrue(consult.getBooleanExtra("isOwn", false))
        } finally {
            server.stop()
        }
    }

    @Test
    fun nonVipUserGetsTheVipDialog() {
        val server = backend()
        try {
            AppTestSupport.login(server)
            val cloning = Robolectric.buildActivity(SoundCloningActivity::class.java).setup().get()
            find("开始克隆")!!.performClick()
            // The dialog may appear after the click returns, so it is awaited, and after that no
            // activity may have been started.
            waitFor { find("立即开通") != null }
            assertNull(shadowOf(cloning).nextStartedActivity)
        } finally {
            server.stop()
        }
    }
}
