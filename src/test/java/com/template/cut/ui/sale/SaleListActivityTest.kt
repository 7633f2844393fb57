/*
 * details opens SaleListActivity for CATEGORY_PIC_TXT as a VIP or non-VIP user, clicks the 图文带货讲单
 * kit and checks that SalesDetailsActivity is started with id 1. It then builds that activity from
 * the started intent, waits for the kit's text and clicks 复制文案. The body checks the outcome on the
 * details activity: the VIP user finds the text on the clipboard, and the non-VIP user gets the
 * VIP dialog. The backend is stopped in finally.
 */
package com.template.cut.ui.sale

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.app.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The picture-and-text kits are listed (v1/koc/tlr/itsells), a kit opens its details
 * (v1/koc/tlr/itsell/info), a VIP user copies its text; a non-VIP user gets the VIP dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SaleListActivityTest {

    private fun details(vip: Boolean, body: (SalesDetailsActivity) -> Unit) {
        val server = backend()
        try {
            AppTestSupport.login(server, vip = vip)
            val app = RuntimeEnvironment.getApplication()
            val list = Robolectric.buildActivity(SaleListActivity::class.java,
                Intent(app, SaleListActivity::class.java).putExtra("type", Constants.CATEGORY_PIC_TXT)).setup().get()
            waitFor { find("图文带货讲单") != null }
            AppTestSupport.row("图文带货讲单").performClick()
            val next = shadowOf(list).nextStartedActivity
            assertEquals(SalesDetailsActivity::class.java.name, next.component!!.className)
            // The default of 0 makes a missing id extra fail instead of passing.
            assertEquals(1, next.getIntExtra("id", 0))
            // Building from the captured intent carries id 1 into the details screen, so it loads
            // that kit's text.
            val details = Robolectric.buildActivity(SalesDetailsActivity::class.java, next).setup().get()
            waitFor { find("这款面霜补水效果好，适合秋冬") != null }
            find("复制文案")!!.performClick()
            body(details)
        } finally {
            server.stop()
        }
    }

    @Test
    fun vipUserOpensAKitAndCopiesItsText() = details(vip = true) {
        val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("这款面霜补水效果好，适合秋冬", clipboard.text.toString())
    }

    @Test
    fun nonVipUserGetsTheVipDialogOnCopy() = details(vip = false) {
        waitFor { find("立即开通") != null }
    }
}
