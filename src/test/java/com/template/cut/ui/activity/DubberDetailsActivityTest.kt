/*
 * The list screen is opened, and the 解说 class is chosen so that 云希 shows. Its row opens the
 * details screen, where the collect icon is clicked. Once the details screen is torn down, the
 * list's 我的收藏 tab is chosen. The result is read from the list's DubberRequest ViewModel rather
 * than from views.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.databinding.ActivityDubberDetailsBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A voice actor opened from the list is made a favourite (v1/dubbing/collection/dubber) and then the
 * only one under the "我的收藏" tab (v1/dubbing/collection/dubbers).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class DubberDetailsActivityTest {

    @Test
    fun favouriteActorShowsUnderMyFavourites() {
        val server = backend()
        try {
            AppTestSupport.login(server)
            val list = Robolectric.buildActivity(DubberActivity::class.java).setup().get()
            // the first class's list comes first; a click before it arrives would be overwritten by it
            waitFor { find("晓晓") != null }
            // After this class is chosen, its list replaces the first class's, which is why 云希 has
            // to be waited for next.
            AppTestSupport.row("解说").performClick()
            waitFor { find("云希") != null }
            AppTestSupport.row("云希").performClick()
            // The row click starts the details screen, and its intent is then used to build that
            // screen.
            val next = shadowOf(list).nextStartedActivity
            assertEquals(DubberDetailsActivity::class.java.name, next.component!!.className)
            val details = Robolectric.buildActivity(DubberDetailsActivity::class.java, next).setup()
            (details.get().binding as ActivityDubberDetailsBindingImpl).collectIcon.performClick()
            // Collecting is an asynchronous request; the toast shows that it has completed.
            waitFor { ShadowToast.getTextOfLatestToast() == "已收藏" }
            // The details screen goes through pause, stop and destroy, as leaving it would, before
            // the list is used again.
            details.pause().stop().destroy()

            AppTestSupport.row("我的收藏").performClick()
            // ViewModelProvider on the list activity returns the same DubberRequest the screen
            // uses, so submit holds what the list shows.
            val shown = ViewModelProvider(list)[DubberRequest::class.java].submit
            // Exactly one nickname is expected, so 云希 must be the only favourite.
            waitFor { shown.get()!!.map { it.nickname } == listOf("云希") }
        } finally {
            server.stop()
        }
    }
}
