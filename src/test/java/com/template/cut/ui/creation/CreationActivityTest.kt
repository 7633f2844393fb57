package com.template.cut.ui.creation

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.template.cut.R
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.databinding.CreationResultActivityBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * A VIP user describes a picture with the configured scale, style and artist (v1/ait2i/configurations),
 * submits it (v1/ait2i/bd/task/submit) and the result screen polls (v1/ait2i/task/info) until the
 * painting is done: its loading layer goes and the picture shows with the description; a non-VIP
 * user gets the VIP dialog and nothing is submitted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CreationActivityTest {

    private val prompt = "一只橘猫趴在窗台上"

    private fun submit(vip: Boolean, check: (CreationActivity) -> Unit) {
        val server = backend()
        try {
            AppTestSupport.login(server, vip = vip)
            val activity = Robolectric.buildActivity(CreationActivity::class.java).setup().get()
            // The stand-in answers before the pager's first layout makes the form; ask again as the screen does.
            val form = ViewModelProvider(activity)[CreationViewModel::class.java]
            form.getConfigureInfo()
            waitFor { form.mTaskRequestBean.scaleId == 2 && form.mTaskRequestBean.styleId == 1 }
            AppTestSupport.shownEditText(activity.window.decorView)!!.setText(prompt)
            find("立即生成")!!.performClick()
            check(activity)
        } finally {
            server.stop()
        }
    }

    @Test
    fun vipUserPaintsAndTheResultComes() = submit(vip = true) { activity ->
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CreationResultActivity::class.java.name, next.component!!.className)
        val result = Robolectric.buildActivity(CreationResultActivity::class.java, next).setup().get()
        val screen = result.window.decorView
        val picture = (result.binding as CreationResultActivityBinding).imageView
        val placeholder = picture.drawable
        assertNotNull(find(screen, "AI绘画生成中..."))
        // The loading layer goes once the stand-in's second poll answers the finished painting.
        waitFor { find(screen, "AI绘画生成中...") == null && picture.isShown && picture.drawable !== placeholder }
        assertNotNull(find(screen, prompt))
    }

    @Test
    fun nonVipUserGetsTheVipDialog() = submit(vip = false) { activity ->
        waitFor { find("立即开通") != null }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** 免费词条 lists the free examples 50 at a time (v1/ait2i/frees); pulling past the end adds the next ones. */
    @Test
    fun freeExamplesLoadTheNextPage() {
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        val frees = data.getAsJsonArray("frees")
        for (id in 2..51) frees.add(frees[0].deepCopy().asJsonObject.apply { addProperty("id", id) })
        val file = File.createTempFile("backend", ".json").apply { writeText(data.toString()); deleteOnExit() }
        System.setProperty("cut.server.data", file.path)
        val server = try { backend() } finally { System.clearProperty("cut.server.data") }
        try {
            AppTestSupport.login(server)
            val activity = Robolectric.buildActivity(CreationActivity::class.java).setup().get()
            find("免费词条")!!.performClick()
            waitFor { activity.findViewById<RecyclerView>(R.id.rv_free_examples)?.adapter?.itemCount == 50 }
            val list = activity.findViewById<RecyclerView>(R.id.rv_free_examples)
            // A finger drags the list up past its end, which loads more.
            val now = SystemClock.uptimeMillis()
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 600f, 0))
            for (i in 1..80) list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10L * i, MotionEvent.ACTION_MOVE, 100f, 600f - 100f * i, 0))
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 810, MotionEvent.ACTION_UP, 100f, 600f - 8000f, 0))
            waitFor { list.adapter?.itemCount == 51 }
        } finally {
            server.stop()
        }
    }
}
