/*
 * Covers TxtGenerationActivity's use counting. generate logs in, opens the screen, waits until the
 * view model has loaded a positive quota, types a product name into the visible edit field and
 * taps "生成文案". usedTimes asks the server how many uses this user has spent, so the VIP test can
 * wait for exactly one and the non-VIP test can assert zero. The server is stopped in finally
 * after the check has run.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.request.DataRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The AI copy generator reads the daily quota (v1/koc/interaction/times, v1/koc/interaction/used/times),
 * counts one use (v1/koc/interaction/submit/times) and runs the SparkChain LLM, whose stand-in answers
 * that the service is unavailable; a non-VIP user gets the VIP dialog and uses nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class TxtGenerationActivityTest {

    private fun generate(vip: Boolean, check: () -> Unit) {
        val server = backend()
        try {
            AppTestSupport.login(server, vip = vip)
            val activity = Robolectric.buildActivity(TxtGenerationActivity::class.java).setup().get()
            val vm = ViewModelProvider(activity)[TxtGenerationViewModel::class.java]
            // Waiting for timesNum to rise above zero makes the click happen only after the quota
            // has been read.
            waitFor { vm.timesNum.get()!! > 0 }
            AppTestSupport.shownEditText(activity.window.decorView)!!.setText("保湿面霜")
            find("生成文案")!!.performClick()
            check()
        } finally {
            server.stop()
        }
    }

    private fun usedTimes() = runBlocking { DataRepository.instance.getAiTimesByUser() }.data!!.times

    @Test
    fun vipUserSpendsOneUseAndSeesTheLlmAnswer() = generate(vip = true) {
        // The safe call with == true keeps a null latest toast from counting as a match.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("错误码") == true }
        waitFor { usedTimes() == 1 }
    }

    @Test
    fun nonVipUserGetsTheVipDialogAndSpendsNothing() = generate(vip = false) {
        waitFor { find("立即开通") != null }
        // This is read after the dialog is shown, so a count of zero means the gate stopped the
        // flow before any use was submitted.
        assertEquals(0, usedTimes())
    }
}
