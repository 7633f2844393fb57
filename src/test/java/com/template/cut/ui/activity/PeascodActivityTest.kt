/*
 * Walks the digital-human ordering flow from catalogue to preview to make screen, once as a VIP
 * and once not. Each screen is reached by reading the intent the previous one started and building
 * that activity from it, so extras pass along as they do in the app. order() owns the server and
 * the whole path. Each test only supplies the check that runs on the make screen after its button
 * was pressed.
 */
package com.template.cut.ui.activity

import android.app.Activity
import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The digital-human catalogue (v1/livem/digital/humans) opens a preview, "做同款" opens its details,
 * and a VIP user's "制作同款" orders it through customer service; a non-VIP user gets the VIP dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PeascodActivityTest {

    /**
     * The launched class is asserted before the activity is built, so a wrong launch fails here
     * rather than later as a missing view.
     */
    private fun next(activity: Activity, expected: Class<out Activity>): Activity {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    private fun order(vip: Boolean, check: (Activity) -> Unit) {
        val server = backend()
        try {
            AppTestSupport.login(server, vip = vip)
            val catalogue = Robolectric.buildActivity(PeascodActivity::class.java).setup().get()
            waitFor { find("小美") != null }
            AppTestSupport.row("小美").performClick()
            val preview = next(catalogue, PeascodVideoPreviewActivity::class.java)
            find("做同款")!!.performClick()
            val make = next(preview, PeascodVideoMakeActivity::class.java)
            find("制作同款")!!.performClick()
            // Runs the work the click posted to the main looper, so the started intent or the
            // dialog exists before check runs.
            shadowOf(Looper.getMainLooper()).idle()
            check(make)
        } finally {
            server.stop()
        }
    }

    @Test
    fun vipUserOrdersTheDigitalHumanFromCustomerService() = order(vip = true) { make ->
        val consult = shadowOf(make).nextStartedActivity
        assertEquals(ConsultActivity::class.java.name, consult.component!!.className)
        assertEquals(true, consult.getBooleanExtra("isOwn", false))
    }

    @Test
    fun nonVipUserGetsTheVipDialog() = order(vip = false) { make ->
        assertNotNull(find("立即开通"))
        assertNull(shadowOf(make).nextStartedActivity)
    }
}
