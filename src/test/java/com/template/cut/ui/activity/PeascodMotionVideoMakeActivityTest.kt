/*
 * Launches PeascodMotionVideoMakeActivity directly, feeds it a voice file through the audio
 * picker's result and follows the task it submits to the render screen. State is read from the
 * screens' view models rather than from views: the make form's selected sample and the render
 * screen's polled task. The test ends once the task reports status 2 and its video and image match
 * the server's sample and the chosen sample's cover.
 */
package com.template.cut.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The digital-human make screen (nothing in the app starts it): a sample picture
 * (v1/ait2i/t2v/demo/list) and an uploaded voice file (the File_Upload object upload) make a
 * digital-human task (v1/ait2i/t2v/task/submit), whose render screen polls it (v1/ait2i/t2v/task/info)
 * until the video is done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PeascodMotionVideoMakeActivityTest {

    @Test
    fun uploadedVoiceOnASampleRendersAVideo() {
        val server = backend()
        try {
            AppTestSupport.login(server)
            val app = RuntimeEnvironment.getApplication()
            val voice = File(app.cacheDir, "voice.mp3").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
            val make = Robolectric.buildActivity(PeascodMotionVideoMakeActivity::class.java).setup().get()
            val form = ViewModelProvider(make)[PeascodMotionVideoMakeViewModel::class.java]
            // The sample list has to be loaded first, because the submitted task takes its image
            // from the selected sample.
            waitFor { form.selectExample.get()!!.cover.isNotEmpty() }
            find("上传音频")!!.performClick()
            val picker = shadowOf(make).nextStartedActivityForResult
            // A launch for a result is also recorded as a plain start; dropping it lets the peek
            // below wait only for the next launch.
            shadowOf(make).nextStartedActivity
            shadowOf(make).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(voice)))

            // Upload and submit are asynchronous, so the test waits for the render screen's
            // launch.
            waitFor { shadowOf(make).peekNextStartedActivity() != null }
            val next = shadowOf(make).nextStartedActivity
            assertEquals(PeascodMotionVideoGenerateActivity::class.java.name, next.component!!.className)
            val render = Robolectric.buildActivity(PeascodMotionVideoGenerateActivity::class.java, next).setup().get()
            val task = ViewModelProvider(render)[PeascodMotionVideoGenerateViewModel::class.java].taskResult
            waitFor { task.get()!!.status == 2 }
            assertEquals(server.baseUrl() + "/media/sample.mp4", task.get()!!.video)
            assertEquals(form.selectExample.get()!!.cover, task.get()!!.image)
        } finally {
            server.stop()
        }
    }
}
