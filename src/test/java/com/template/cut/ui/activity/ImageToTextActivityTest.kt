/*
 * A VIP user opens the picture mode of the screen. The picker intent is caught, and a picked file
 * is replayed as its result. The test then waits for the recognised text and copies it. The text
 * is matched by prefix and suffix through AppTestSupport.containing, because its middle is not
 * fixed.
 */
package com.template.cut.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.template.cut.AppTestSupport
import com.template.cut.Screens.backend
import com.template.cut.Screens.find
import com.template.cut.Screens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * A picked picture is uploaded (the File_Upload object upload), recognised (v1/dubbing/voice/recognition
 * for an image, polled through v1/dubbing/recognition/task, then its text fetched), shown and copied by
 * a VIP user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ImageToTextActivityTest {

    @Test
    fun pickedPictureIsRecognisedAndCopied() {
        val server = backend()
        try {
            AppTestSupport.login(server, vip = true)
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            // Three bytes in the cache directory are enough; the test never checks what the file
            // holds, only that there is a file to upload.
            val picture = File(app.cacheDir, "shot.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            val intent = Intent(app, ImageToTextActivity::class.java).putExtra("toTextStyle", "image")
            val activity = Robolectric.buildActivity(ImageToTextActivity::class.java, intent).setup().get()
            find("选择图片")!!.performClick()
            // The started-for-result record holds the picker intent, which receiveResult answers
            // with RESULT_OK and the file's Uri, as if the user had picked it.
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

            val root = activity.window.decorView
            // Upload, recognition and polling are asynchronous, so the test waits for the
            // recognised text to appear.
            waitFor { AppTestSupport.containing(root, "识别文本：") != null }
            // The recognised text must end in .jpg, the extension of the picked file.
            assertTrue(AppTestSupport.containing(root, "识别文本：")!!.text.endsWith(".jpg"))
            find("复制全部")!!.performClick()
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the prefix is checked, since the full text also carries the file part.
            assertTrue(clipboard.text.toString().startsWith("识别文本："))
        } finally {
            server.stop()
        }
    }
}
