/*
 * Walks through the cloud-cut wallet for a VIP user who has verified a Douyin account and applied
 * for task 201 through the repository directly. The account screen must show the application as
 * under review. It must pass a zero balance as the string extra money to the withdrawal screen,
 * where withdrawing everything is refused with a toast. The records link must open the details
 * screen in withdrawal mode, with an empty list.
 */
package com.template.cut.ui.cloudcut

import android.content.Intent
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** The cloud-cut wallet: balances, my works, the details lists and withdrawing all. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CloudCutAccountActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = backend()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun walletShowsMyWorkAndWithdrawingNothingIsRefused() {
        AppTestSupport.loginVip(server, "13800138046")
        // As CloudCutVerityActivity and the task details do: verify the Douyin account, apply for a task.
        runBlocking {
            DataRepository.getInstance().verityDYInfo("https://www.douyin.com/user/me", ResponseResult.ResultCallback { })
            DataRepository.getInstance().submitTaskApply(201, ResponseResult.ResultCallback { })
        }
        val account = Robolectric.buildActivity(CloudCutAccountActivity::class.java).setup().get()
        // The under-review label is the sign that the application made above is visible in the
        // wallet.
        waitFor { find("审核中") != null }

        find("提现")!!.performClick()
        val toWithdrawal = shadowOf(account).nextStartedActivity
        assertEquals(CloudCutWithdrawalActivity::class.java.name, toWithdrawal.component!!.className)
        // With nothing earned, the balance is passed as "0.0", so the withdraw-all tap below has
        // nothing to take.
        assertEquals("0.0", toWithdrawal.getStringExtra("money"))
        val withdrawal = Robolectric.buildActivity(CloudCutWithdrawalActivity::class.java, toWithdrawal).setup().get()
        find("全部提现")!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "暂无可提现金额" }

        find("提现记录")!!.performClick()
        val toRecords = shadowOf(withdrawal).nextStartedActivity
        // Type 2 selects withdrawal details. A default of 0 makes a missing extra fail the check.
        assertEquals(2, toRecords.getIntExtra("cloudCutBalanceDetailsType", 0))
        Robolectric.buildActivity(CloudCutBalanceDetailsActivity::class.java, toRecords).setup()
        waitFor { find("提现明细") != null }
        assertNotNull(find("暂无记录"))
    }
}
