/*
 * open holds the steps both tests share: start a server, log in with or without VIP, grant
 * read-storage, build the screen, type a share text into its input and click extract. It then
 * hands the activity to the test body and stops the server in finally. The two tests differ only
 * in the VIP flag and in what they expect to appear.
 */
package com.template.cut.ui.activity

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The script of a linked video is extracted (v1/watermark/unifiedparse, v1/dubbing/voice/recognition,
 * polled through v1/dubbing/recognition/task, then its text fetched) and copied; a non-VIP user gets the
 * VIP dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CopyWritingActivityTest {

    private fun open(vip: Boolean, body: (CopyWritingActivity) -> Unit) {
        val server = backend()
        try {
            AppTestSupport.login(server, vip = vip)
            // Granted before the activity is built, so the permission is already in place when the
            // screen starts.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            val activity = Robolectric.buildActivity(CopyWritingActivity::class.java).setup().get()
            // The link is embedded in surrounding text, so the screen has to pick it out of the
            // message.
            AppTestSupport.shownEditText(activity.window.decorView)!!.setText("看看 https://v.douyin.com/xyz/ 复制此链接")
            find("提取文案").performClick()
            body(activity)
        } finally {
            server.stop()
        }
    }

    @Test
    fun vipUserExtractsAndCopiesTheScript() = open(vip = true) { activity ->
        waitFor { find("识别文本：sample") != null }
        find("复制全部")!!.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // trim lets whitespace around the copied text pass; the text itself must match exactly.
        assertEquals("识别文本：sample", clipboard.text.toString().trim())
    }

    @Test
    fun nonVipUserGetsTheVipDialogAndNoScript() = open(vip = false) {
        waitFor { find("立即开通") != null }
        // Once the VIP dialog is up no script is shown, so the refusal comes before any result.
        assertNull(find("识别文本：sample"))
    }
}
