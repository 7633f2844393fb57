package com.template.cut.ui.activity

import com.template.cut.Jobs4
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 54: the sales-commission leaderboard (E102) lists the earners, the highest first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CommissionRankActivityTest {

    @Test
    fun leaderboardListsTheHighestEarnerFirst() {
        val server = backend()
        try {
            val low = Jobs4.login(server, "13800138031")
            server.credit(low.userId, 1000, "带货佣金")
            val high = Jobs4.login(server, "13800138032")
            server.credit(high.userId, 5000, "带货佣金")
            Robolectric.buildActivity(CommissionRankActivity::class.java).setup()
            waitFor { find(low.nickName) != null && find(high.nickName) != null }
            val top = IntArray(2).also { Jobs4.row(high.nickName).getLocationOnScreen(it) }[1]
            val below = IntArray(2).also { Jobs4.row(low.nickName).getLocationOnScreen(it) }[1]
            assertTrue(top < below)
        } finally {
            server.stop()
        }
    }
}
