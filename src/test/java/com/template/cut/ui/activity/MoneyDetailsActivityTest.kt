/*
 * Credits a user on the server with one ordinary income and one income brought by a friend. It
 * then checks that MoneyDetailsActivity lists both and that its friends' tab adds only the
 * friend's entry.
 */
package com.template.cut.ui.activity

import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The income details list all income (v1/koc/account/details), and the friends' tab only what friends
 * brought (v1/koc/friends/incomes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class MoneyDetailsActivityTest {

    @Test
    fun allIncomeAndFriendsIncome() {
        val server = backend()
        try {
            val (me, friend) = AppTestSupport.friend(server, "13800138001", "13800138002")
            server.credit(me.userId, 1000, "带货佣金")
            server.creditFromFriend(me.userId, friend.userId, 300, "好友开通会员")
            val activity = Robolectric.buildActivity(MoneyDetailsActivity::class.java).setup().get()
            waitFor { find("带货佣金") != null && find("好友开通会员") != null }
            find("好友充值会员奖金")!!.performClick()
            // After the tab click, the counts below are 2 and 1 if the first page stays laid out,
            // or 1 and 0 if it does not; either way the friend label leads by exactly one.
            val screen = activity.window.decorView
            // The friends' page shows the friend's income only, whether the first page stays laid out beside it or not.
            waitFor { AppTestSupport.count(screen, "好友开通会员") == AppTestSupport.count(screen, "带货佣金") + 1 }
        } finally {
            server.stop()
        }
    }
}
