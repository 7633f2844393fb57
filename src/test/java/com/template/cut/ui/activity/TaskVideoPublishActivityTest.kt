/*
 * Tests the practice-task publish flow. The second item of the first course task group is passed
 * to TaskVideoPublishActivity, and the test waits for the view model to hold the lesson video URL
 * before tapping "发布到抖音". The VIP case waits for the download toast and then for the server to
 * report the task done. The non-VIP case waits for the membership toast and checks that the task
 * stayed undone. Both checks read state through DataRepository, so the server must stay up until
 * the lambda returns, which publish ensures with its finally.
 */
package com.template.cut.ui.activity

import android.Manifest
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.request.DataRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A VIP user's practice task fetches its lesson video (v1/koc/newbie/task/video), downloads it, hands
 * it to the Douyin share and marks the task done (v1/koc/newbie/task/update); a non-VIP user is told to
 * become a member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class TaskVideoPublishActivityTest {

    /**
     * The course list is fetched again on each call, so waitFor sees the server's current done
     * flag rather than a copy taken before the click.
     */
    private fun practiceDone() = runBlocking { DataRepository.instance.getCourseTaskList() }.data!![0].items[1].done

    private fun publish(vip: Boolean, check: () -> Unit) {
        val server = backend()
        try {
            AppTestSupport.login(server, vip = vip)
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            // This is the same item that practiceDone reads, index 1 of the first group, so the
            // check follows the task that was opened.
            val task = runBlocking { DataRepository.instance.getCourseTaskList() }.data!![0].items[1]
            val activity = Robolectric.buildActivity(TaskVideoPublishActivity::class.java,
                Intent(app, TaskVideoPublishActivity::class.java).putExtra("taskChild", task)).setup().get()
            val vm = ViewModelProvider(activity)[TaskVideoPublishViewModel::class.java]
            // The button is tapped only once the lesson video URL is non-empty, because that fetch
            // is asynchronous.
            waitFor { vm.videoBean.get()!!.url.isNotEmpty() }
            find("发布到抖音")!!.performClick()
            check()
        } finally {
            server.stop()
        }
    }

    @Test
    fun vipUserDownloadsSharesAndCompletesThePractice() = publish(vip = true) {
        waitFor { ShadowToast.getTextOfLatestToast() == "视频已下载" }
        waitFor { practiceDone() }
    }

    @Test
    fun nonVipUserIsToldToBecomeAMember() = publish(vip = false) {
        waitFor { ShadowToast.getTextOfLatestToast() == "您还不是会员" }
        assertFalse(practiceDone())
    }
}
