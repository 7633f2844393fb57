/*
 * Two users log in and are credited 1000 and 5000 on the server before the leaderboard screen is
 * built, so its first request already sees both. Order is judged by where the rows sit on the
 * screen, not by list position.
 */
package com.template.cut.ui.activity

import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sales-commission leaderboard (v1/koc/rank/sales) lists the earners, the highest first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CommissionRankActivityTest {

    @Test
    fun leaderboardListsTheHighestEarnerFirst() {
        val server = backend()
        try {
            val low = AppTestSupport.login(server, "13800138031")
            server.credit(low.userId, 1000, "带货佣金")
            val high = AppTestSupport.login(server, "13800138032")
            server.credit(high.userId, 5000, "带货佣金")
            Robolectric.buildActivity(CommissionRankActivity::class.java).setup()
            // The list arrives asynchronously, so the test waits until both nicknames are rendered
            // before measuring.
            waitFor { find(low.nickName) != null && find(high.nickName) != null }
            // getLocationOnScreen fills [x, y], and index 1 is y. The 5000 earner's row must have
            // the smaller y, which means it sits higher.
            val top = IntArray(2).also { AppTestSupport.row(high.nickName).getLocationOnScreen(it) }[1]
            val below = IntArray(2).also { AppTestSupport.row(low.nickName).getLocationOnScreen(it) }[1]
            assertTrue(top < below)
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop()
        }
    }
}
