/*
 * Builds SyjTxtGenerateActivity with an item id and its original copy, taps "生成文案", and lets each
 * test check the outcome for a VIP or non-VIP login. The shared generate helper owns the backend:
 * it logs in against it, runs the check lambda while the server is still up, and stops it in
 * finally.
 */
package com.template.cut.ui.activity

import android.content.Intent
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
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
 * A VIP user has the AI imitate a ranked item's copy (v1/koc/syj/imitation/submit, polled through
 * v1/koc/syj/imitation/info); a non-VIP user gets the VIP dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SyjTxtGenerateActivityTest {

    private val original = "面霜种草，用了一周真的爱上了，性价比超高"

    private fun generate(vip: Boolean, check: () -> Unit) {
        val server = backend()
        try {
            AppTestSupport.login(server, vip = vip)
            val intent = Intent(RuntimeEnvironment.getApplication(), SyjTxtGenerateActivity::class.java)
                .putExtra("itemId", 1).putExtra("txt", original)
            Robolectric.buildActivity(SyjTxtGenerateActivity::class.java, intent).setup()
            find("生成文案")!!.performClick()
            check()
        } finally {
            server.stop()
        }
    }

    @Test
    fun vipUserGetsTheImitation() = generate(vip = true) {
        // The expected text is the original copy prefixed with "仿写：", so this passes only once the
        // polled result has been shown.
        waitFor { find("仿写：$original") != null }
    }

    @Test
    fun nonVipUserGetsTheVipDialog() = generate(vip = false) {
        waitFor { find("立即开通") != null }
        // This is checked only after the dialog is up, and at that point no imitated copy may be
        // on screen.
        assertNull(find("仿写：$original"))
    }
}
