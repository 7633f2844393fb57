/*
 * The "codeSave" extra set to true opens the screen in code mode; without it the screen is in
 * poster mode. Code mode needs the user's code stored in MMKV first, so it is fetched from the
 * server directly. Poster mode is checked through the save toast and the chooser intent that the
 * WeChat button starts.
 */
package com.template.cut.ui.activity

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.template.cut.AppTestSupport
import com.template.cut.AppTestSupport.call
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import com.template.cut.base.InvitationCode
import com.template.cut.request.DataRepository
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * In code mode the invitation screen copies the user's invitation code; in poster mode
 * it saves the poster to the album and hands it to WeChat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class InvitationActivityTest {

    @Test
    fun invitationCodeIsCopied() {
        val server = backend()
        try {
            AppTestSupport.login(server)
            // MainActivity keeps the user's code under this key.
            val code = call<InvitationCode> { DataRepository.getInstance().requestInvitation(it) }.data.code
            // Stored before the screen is built, so the screen finds the code when it starts.
            MMKV.defaultMMKV()!!.encode("userInfoCode", code)
            val app = RuntimeEnvironment.getApplication()
            val copy = Robolectric.buildActivity(InvitationActivity::class.java,
                Intent(app, InvitationActivity::class.java).putExtra("codeSave", true)).setup().get()
            find("复制邀请码")!!.performClick()
            val clipboard = copy.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clipboard must hold the same code the server returned.
            assertEquals(code, clipboard.text.toString())
        } finally {
            server.stop()
        }
    }

    @Test
    fun posterIsSavedToTheAlbumAndSharedOnWeChat() {
        val server = backend()
        try {
            AppTestSupport.login(server)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            val poster = Robolectric.buildActivity(InvitationActivity::class.java).setup().get()
            find("保存到相册")!!.performClick()
            // Saving is asynchronous; the toast shows it has finished.
            waitFor { ShadowToast.getTextOfLatestToast() == "保存到相册" }
            find("微信邀请")!!.performClick()
            // The WeChat button starts a chooser that wraps the real share intent under
            // EXTRA_INTENT.
            val chooser = shadowOf(poster).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            // The wrapped share intent must be addressed to WeChat's package.
            assertEquals("com.tencent.mm", share.component!!.packageName)
        } finally {
            server.stop()
        }
    }
}
