/*
 * download logs a user in with or without VIP, grants storage read permission, opens
 * ResourceActivity and clicks the status view of the 封面模板 row. It then idles the main looper and
 * runs the test's own check before stopping the backend. The VIP test expects a toast, the
 * resource id 2 stored in MMKV under resourceIds and a non-empty png in the Download folder. The
 * non-VIP test expects the VIP dialog.
 */
package com.template.cut.ui.resource

import android.Manifest
import android.os.Environment
import android.os.Looper
import com.template.cut.AppTestSupport
import com.template.cut.R
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * A VIP user downloads a learning resource (v1/koc/ms/materials) to Download/ and it is remembered in
 * MMKV resourceIds; a non-VIP user gets the VIP dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ResourceActivityTest {

    private fun download(vip: Boolean, check: () -> Unit) {
        val server = backend()
        try {
            AppTestSupport.login(server, vip = vip)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            Robolectric.buildActivity(ResourceActivity::class.java).setup()
            waitFor { find("封面模板") != null }
            // The click goes to the row's tv_item_status view, not to the row itself.
            AppTestSupport.row("封面模板").findViewById<android.view.View>(R.id.tv_item_status).performClick()
            // Idling runs queued main-thread work, so the click's result, such as the dialog, is
            // on screen before check runs.
            shadowOf(Looper.getMainLooper()).idle()
            check()
        } finally {
            server.stop()
        }
    }

    @Test
    fun vipUserDownloadsAResource() = download(vip = true) {
        waitFor { ShadowToast.getTextOfLatestToast() == "文件已经下载至-文件管理-Download目录下" }
        assertEquals("2", MMKV.defaultMMKV()!!.decodeString("resourceIds"))
        val downloads = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)
        assertTrue(downloads.listFiles()!!.any { it.name.endsWith(".png") && it.length() > 0 })
    }

    @Test
    fun nonVipUserGetsTheVipDialog() = download(vip = false) {
        assertNotNull(find("立即开通"))
    }
}
