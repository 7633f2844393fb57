/*
 * The test types into the screen's input twice. First it tries plain text, which is refused at
 * once with a toast. Then it enters a share text, which is parsed through the server and starts
 * SoureMaterialActivity with the material under "videoResource".
 */
package com.template.cut.ui.activity

import android.Manifest
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.InnerMaterial
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A pasted share link is parsed (v1/watermark/unifiedparse) and opens the material screen; text without a link is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class GuideLinkActivityTest {

    @Test
    fun shareLinkOpensMaterialAndPlainTextIsRefused() {
        val server = backend()
        try {
            AppTestSupport.login(server)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            val activity = Robolectric.buildActivity(GuideLinkActivity::class.java).setup().get()
            val input = AppTestSupport.shownEditText(activity.window.decorView)!!
            input.setText("no link here")
            // The toast is checked right after the click, with no waiting, so text without a link
            // is refused before any request.
            find("立即去水印").performClick()
            assertEquals("链接异常", ShadowToast.getTextOfLatestToast())

            // The same input is reused; the link sits inside surrounding text.
            input.setText("好物分享 https://v.douyin.com/abc123/ 复制打开抖音")
            find("立即去水印").performClick()
            // peek leaves the intent queued for the following read.
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(SoureMaterialActivity::class.java.name, next.component!!.className)
            val material = next.getParcelableExtra<InnerMaterial>("videoResource")!!
            assertEquals("douyin", material.source)
            // The video address is built on this server's base URL, so it comes from the parse
            // response.
            assertEquals(server.baseUrl() + "/watermark/video/sample", material.videoUrl)
        } finally {
            server.stop()
        }
    }
}
