/*
 * Submits a digital-human render through DataRepository and polls it with the same call until its
 * status is 2, then drives the record list. The list's first row must start
 * PeascodMotionVideoGenerateActivity with the submitted task as its serializable extra. Building
 * that screen and pressing download must end in a toast and at least one non-empty file in the
 * public Movies directory.
 */
package com.template.cut.ui.activity

import android.os.Environment
import com.template.cut.AppTestSupport
import com.template.cut.AppTestSupport.call
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.PeascodOfficeTaskInfo
import com.template.cut.request.DataRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A finished digital-human render is listed under 已完成 (v1/ait2i/t2v/task/list), opened and its video downloaded. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PeascodMotionVideoRecordActivityTest {

    @Test
    fun finishedRenderIsListedOpenedAndDownloaded() {
        val server = backend()
        try {
            AppTestSupport.login(server)
            val repository = DataRepository.instance
            // call hands the block a callback and returns the response that callback receives; the
            // taskNo links this submission to the row and the extra checked below.
            val taskNo = call<PeascodOfficeTaskInfo> {
                repository.submitPeascodVideoTask(content = "欢迎来到直播间", image = server.baseUrl() + "/media/cover.png", callback = it)
            }.data.taskNo
            // The render screen polls the task until it is done.
            waitFor { call<PeascodOfficeTaskInfo> { repository.getPeascodVideoTaskDetails(taskNo, it) }.data.status == 2 }

            val records = Robolectric.buildActivity(PeascodMotionVideoRecordActivity::class.java).setup().get()
            // The list loads asynchronously, so its first row is awaited before it is clicked.
            waitFor { AppTestSupport.firstRow(records.window.decorView) != null }
            AppTestSupport.firstRow(records.window.decorView)!!.performClick()
            val next = shadowOf(records).nextStartedActivity
            assertEquals(PeascodMotionVideoGenerateActivity::class.java.name, next.component!!.className)
            assertEquals(taskNo, (next.getSerializableExtra("peascodTaskBean") as PeascodOfficeTaskInfo).taskNo)

            Robolectric.buildActivity(PeascodMotionVideoGenerateActivity::class.java, next).setup().get()
            find("下载视频")!!.performClick()
            // The download finishes asynchronously; the toast marks its end, and only then is the
            // directory read.
            waitFor { ShadowToast.getTextOfLatestToast() == "视频已下载" }
            val movies = java.io.File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES)
            assertTrue(movies.listFiles()!!.any { it.isFile && it.length() > 0 })
        } finally {
            server.stop()
        }
    }
}
