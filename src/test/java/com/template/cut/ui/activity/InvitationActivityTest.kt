package com.template.cut.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.template.cut.Jobs4
import com.template.cut.Jobs4.call
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.base.InvitationCode
import com.template.cut.request.DataRepository
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 51: in code mode the invitation screen (E96) copies the user's invitation code. (Saving the
 * poster writes through MediaStore, which Robolectric's media provider serves only with
 * --add-opens java.base/java.io on Java 17; the build does not pass it.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class InvitationActivityTest {

    @Test
    fun invitationCodeIsCopied() {
        val server = backend()
        try {
            Jobs4.login(server)
            // MainActivity keeps the user's code (E96) under this key.
            val code = call<InvitationCode> { DataRepository.getInstance().requestInvitation(it) }.data.code
            MMKV.defaultMMKV()!!.encode("userInfoCode", code)
            val app = RuntimeEnvironment.getApplication()
            val copy = Robolectric.buildActivity(InvitationActivity::class.java,
                Intent(app, InvitationActivity::class.java).putExtra("codeSave", true)).setup().get()
            find("复制邀请码")!!.performClick()
            val clipboard = copy.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(code, clipboard.text.toString())
        } finally {
            server.stop()
        }
    }
}
