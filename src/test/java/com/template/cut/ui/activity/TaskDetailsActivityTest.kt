/*
 * Runs the publish step of a product task. It fetches the first home task from the backend, places
 * an exported video where the screen expects one, registers a package under the name the test
 * later expects, and taps the copy-and-open button. It then checks that the clipboard holds the
 * task's commodity link and that the next started activity belongs to that package. Finally it
 * reads the user's cut product list to confirm the tap logged the cut on the server. The server
 * field is created in @Before and stopped in @After, so every test gets a fresh backend.
 */
package com.template.cut.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Environment
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.HomeTaskState
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import java.io.File

/** Publishing a product video with its title and link ("带货任务详情"). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class TaskDetailsActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = backend()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun vipPublishLogsTheCutCopiesTheLinkAndHandsTheVideoToDouyin() {
        AppTestSupport.loginVip(server, "13800138025")
        var tasks: ResponseResult<com.template.cut.base.PageBean<ArrayList<HomeTaskState>>>? = null
        // The callback sets tasks inside runBlocking, so it is filled, or the !! below fails,
        // before the first item is read.
        runBlocking { DataRepository.getInstance().requestHomeCommoditiles(0, 1, 0, 0, 0, ResponseResult.ResultCallback { tasks = it }) }
        val task = tasks!!.data.data[0]
        val video = File(Environment.getExternalStorageDirectory(), "DCIM/ve/export.mp4")
        video.parentFile!!.mkdirs()
        // copyTo with overwrite true replaces a file left by an earlier run instead of throwing
        // FileAlreadyExistsException.
        File("stubs/server/media/sample.mp4").copyTo(video, true)
        val douyin = PackageInfo().apply { packageName = "com.ss.android.ugc.aweme" }
        // Robolectric's package manager starts without this package, so it is installed explicitly
        // before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(douyin)

        // As RenderVideoActivity hands it on.
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity::class.java)
            .putExtra("homeTaskStates", task).putExtra("dyTitle", "本地好物  种草").putExtra("dyVideoPath", video.absolutePath)
        val activity = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup().get()
        find("复制链接打开抖音")!!.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(task.commodityUrl, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The start is awaited because it is recorded after the click returns, while the clipboard
        // is checked at once.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.ss.android.ugc.aweme", shadowOf(activity).nextStartedActivity.component!!.packageName)

        // The cut was logged (v1/koc/log/commodity/cutting): the product is now among my cut products
        // (v1/koc/cutting/commodities).
        var cut: ResponseResult<com.template.cut.base.PageBean<ArrayList<HomeTaskState>>>? = null
        runBlocking { DataRepository.getInstance().getMyTaskList(1, 0, 0, ResponseResult.ResultCallback { cut = it }) }
        // The list must hold exactly the one task id, so either a duplicate entry or a missing one
        // fails.
        assertEquals(listOf(task.id), cut!!.data.data.map { it.id })
    }
}
