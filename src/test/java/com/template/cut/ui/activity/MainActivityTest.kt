/*
 * Drives MainActivity under Robolectric against a local BackendServer and checks what the app
 * stores and shows. Each test owns its server and stops it in finally. The first test reads back
 * the default MMKV store that the app fills after login. The second advances the main looper's
 * clock so a delayed clipboard read can run. The third follows an upgrade offer through to the
 * install intent and the downloaded file.
 */
package com.template.cut.ui.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.google.gson.JsonParser
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.UserInfoState
import com.template.cut.net.UrlConstant
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** MainActivity keeps the profile, VIP state and invitation code in sync; it offers an update. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class MainActivityTest {

    @Test
    fun profileVipStateAndInvitationCodeFollowTheServer() {
        val server = backend()
        try {
            val user = AppTestSupport.login(server)
            // The grade is raised on the server before the activity starts, so the profile the
            // activity fetches has to report 1.
            server.setVipGrade(user.userId, 1)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            val mmkv = MMKV.defaultMMKV()
            // The profile and the invitation code arrive asynchronously, and waiting for both
            // keeps the reads below from racing the requests.
            waitFor { mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)!!.vipGrade == 1 && mmkv.decodeString("userInfoCode") != null }
            assertEquals(1, mmkv.decodeInt("-1", 0))
            // -1 is only the read's fallback, so a match with user.userId shows that the id was
            // written.
            assertEquals(user.userId, mmkv.decodeInt("userInfoLogin", -1))

            // Pausing and resuming runs the resume step once more before the task-dialog flag is
            // awaited; the flag's key embeds the user id.
            main.pause().resume()
            waitFor { mmkv.decodeBool("isShow${user.userId}TaskDialog", false) }
            val screen = main.get().window.decorView
            waitFor { find(screen, "新手课") != null }
            find(screen, "我的")!!.performClick()
            waitFor { find(screen, user.nickName) != null && find(screen, "邀请码：" + mmkv.decodeString("userInfoCode")) != null }
        } finally {
            server.stop()
        }
    }

    @Test
    fun clipboardTextThatNamesAShareCodeButIsNoJsonIsIgnored() {
        val server = backend()
        try {
            val app = RuntimeEnvironment.getApplication()
            (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("share", "kocCommonCode 123456"))
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The clipboard is read 500 ms after resume, on the main looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            assertFalse(main.isFinishing)
        } finally {
            server.stop()
        }
    }

    @Test
    fun newVersionIsOfferedAndDownloadedForInstall() {
        // A backend whose product has a newer version, its package served from the stand-in's media.
        val seed = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        seed.getAsJsonObject("upgrade").addProperty("upgrade", true)
        seed.getAsJsonObject("upgrade").addProperty("url", "{base}/media/sample.mp4")
        val dir = Files.createTempDirectory("upgrade").toFile()
        // The server reads its data file from the temporary directory, so the media directory is
        // linked in beside it rather than copied.
        Files.createSymbolicLink(File(dir, "media").toPath(), File("stubs/server/media").absoluteFile.toPath())
        val server = BackendServer(File(dir, "backend-data.json").apply { writeText(seed.toString()) })
        server.start(0)
        // It is set before any activity is built, so every request in this test goes to this
        // server instance.
        UrlConstant.BASE_URL = server.baseUrl()
        try {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitFor { find("发现新版本") != null }
            find("立即升级")!!.performClick()

            var install: Intent? = null
            waitFor {
                // Each poll drains the started activities and keeps an ACTION_VIEW intent; the
                // elvis holds on to one found in an earlier poll when a later poll drains nothing.
                install = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } ?: install
                install != null
            }
            assertEquals("application/vnd.android.package-archive", install!!.type)
            // The file is named by the last segment of the intent's data Uri, and an equal length
            // with the source shows that the whole file arrived.
            val apk = File(storage.FileDirs.instance().downloadDir(), install!!.data!!.lastPathSegment!!)
            assertEquals(File("stubs/server/media/sample.mp4").length(), apk.length())
        } finally {
            server.stop()
        }
    }
}
