/*
 * The test follows the voice actor from the list to the config screen, and then to the success
 * screen. Each next screen is built from the intent captured from the previous one. voiceSetting
 * opens the settings dialog and gathers its SeekBars by walking the dialog's view tree. It lets
 * the caller change or check them, saves, and waits for the dialog to close. Calling it three
 * times shows that a saved value is read back when the dialog is opened again.
 */
package com.template.cut.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.template.cut.AppTestSupport
import com.template.cut.R
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.QueryPhshVoiceDataState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A voice actor is picked from the list (v1/dubbing/dubber/classifications, v1/dubbing/dubbers); the
 * config screen shows the actor's sample text, the user types the text to dub over it, and the dubbing
 * of that text is generated (v1/dubbing/voice/task, v1/dubbing/voice/synthesis, polled through
 * v1/dubbing/synthesis/task) until the success screen opens with its mp3.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class DubberActivityTest {

    @Test
    fun pickedActorDubsTheTextToAnMp3() {
        val server = backend()
        try {
            AppTestSupport.login(server)
            val list = Robolectric.buildActivity(DubberActivity::class.java).setup().get()
            waitFor { find("晓晓") != null }
            // The click goes to the row's use button; clicking the row itself opens the details
            // screen instead.
            AppTestSupport.row("晓晓").findViewById<android.view.View>(R.id.item_dubbing_dubber_use).performClick()
            // Runs the work the click posted to the main looper, so the started intent is queued
            // before it is read.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val next = shadowOf(list).nextStartedActivity
            assertEquals(DubberConfigActivity::class.java.name, next.component!!.className)

            // Built from the captured intent, so the config screen gets the actor that was picked.
            val config = Robolectric.buildActivity(DubberConfigActivity::class.java, next).setup().get()
            waitFor { find("欢迎来到我们的直播间") != null }
            // the voice settings: a saved volume stays when only the speed is changed afterwards
            voiceSetting { it[1].progress = 80 }
            // Index 0 is speed. Only speed is changed and saved here, after volume was saved at
            // 80.
            voiceSetting { it[0].progress = 4 }
            // The dialog is reopened and its bars read again, so 80 here comes back from the saved
            // settings.
            voiceSetting { assertEquals(80, it[1].progress) }

            AppTestSupport.shownEditText(config.window.decorView)!!.setText("家人们，今天的福利来了")
            // The typed text is 11 characters (家人们，今天的福利来了) against the 5000 limit. Waiting for
            // the counter confirms the screen has taken in the text.
            waitFor { find("11/5000字") != null }
            find("生成配音")!!.performClick()
            // peek leaves the intent queued, so the next line can take it.
            waitFor { shadowOf(config).peekNextStartedActivity() != null }
            val done = shadowOf(config).nextStartedActivity
            assertEquals(DubberTaskSuccessActivity::class.java.name, done.component!!.className)
            // The success screen gets the finished dubbing under the "mp3" key; its text must be
            // the text that was typed.
            val dub = done.getParcelableExtra<QueryPhshVoiceDataState>("mp3")!!
            assertEquals("家人们，今天的福利来了", dub.text)
            assertNotNull(dub.mp3Task.url)
        } finally {
            server.stop()
        }
    }

    /** Opens 声音设置, hands its bars (speed, volume, pitch, music) to change, and saves. */
    private fun voiceSetting(change: (List<SeekBar>) -> Unit) {
        find("声音设置")!!.performClick()
        waitFor { find("恢复默认") != null }
        // Depth-first over child views, so bars come back in layout order, which voiceSetting's
        // callers rely on for indexes 0 and 1.
        fun bars(view: View): List<SeekBar> = when (view) {
            is SeekBar -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { bars(view.getChildAt(it)) }
            else -> emptyList()
        }
        // rootView of a view inside the dialog is the dialog window's root, so only the dialog's
        // bars are collected.
        change(bars(find("恢复默认")!!.rootView))
        find("保存")!!.performClick()
        // Waits for the dialog to close, so the next find cannot hit a dialog that is still open.
        waitFor { find("恢复默认") == null }
    }
}
