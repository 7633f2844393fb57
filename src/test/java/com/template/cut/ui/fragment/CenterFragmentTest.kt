/*
 * Drives MainActivity as a logged-in user without VIP against the test backend and checks that the
 * newbie course is not shown. It then reaches the tab strip through the 工具 title, clicks the tab
 * at index 2 and waits for the promotion page. The backend is stopped in finally, so a failed wait
 * still frees it.
 */
package com.template.cut.ui.fragment

import android.view.View
import android.view.ViewGroup
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.ui.activity.MainActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The VIP rule of tab 2: a user without VIP gets the unlabelled tab with the promotion page, not the newbie course. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CenterFragmentTest {

    @Test
    fun nonVipUserGetsThePromotionPage() {
        val server = backend()
        try {
            AppTestSupport.login(server)
            Robolectric.buildActivity(MainActivity::class.java).setup()
            waitFor { find("工具") != null }
            var tab: View = find("工具")!!
            // Climbs from the matched text to its enclosing CommonPagerTitleView. That view's
            // parent holds every tab title, so child 2 is the third tab.
            while (tab !is CommonPagerTitleView) tab = tab.parent as View
            assertNull(find("新手课"))
            (tab.parent as ViewGroup).getChildAt(2).performClick()
            waitFor { find("我的推广") != null }
        } finally {
            server.stop()
        }
    }
}
