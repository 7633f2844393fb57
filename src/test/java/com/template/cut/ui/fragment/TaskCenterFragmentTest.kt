/*
 * Logs in a VIP user, opens MainActivity and follows the newbie course from tab 2. Clicking a
 * lesson row must start TaskVideoActivity with the course as a TaskBean extra and the lesson's
 * index. Clicking the practice row must start TaskVideoPublishActivity. Each nextStartedActivity
 * call takes one start off the shadow's queue, so each check sees only its own click.
 */
package com.template.cut.ui.fragment

import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.TaskBean
import com.template.cut.ui.activity.MainActivity
import com.template.cut.ui.activity.TaskVideoActivity
import com.template.cut.ui.activity.TaskVideoPublishActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * For a VIP user tab 2 is the newbie course (v1/koc/newbie/task/list); a lesson opens the lesson video
 * at that lesson, and the practice lesson opens the publishing task.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class TaskCenterFragmentTest {

    @Test
    fun vipUserFollowsTheNewbieCourse() {
        val server = backend()
        try {
            AppTestSupport.login(server, vip = true)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitFor { find("新手课") != null }
            find("新手课")!!.performClick()
            waitFor { find("认识工具") != null }
            AppTestSupport.row("认识工具").performClick()
            val lesson = shadowOf(main).nextStartedActivity
            assertEquals(TaskVideoActivity::class.java.name, lesson.component!!.className)
            assertEquals("新手入门", (lesson.getSerializableExtra("taskVideoBean") as TaskBean).title)
            // select is the lesson's position, and 认识工具 is expected at 0. The default of -1 makes
            // a missing extra fail.
            assertEquals(0, lesson.getIntExtra("select", -1))

            AppTestSupport.row("发布第一个视频").performClick()
            assertEquals(TaskVideoPublishActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        } finally {
            server.stop()
        }
    }
}
