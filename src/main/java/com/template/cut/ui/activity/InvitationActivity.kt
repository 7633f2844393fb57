/*
 * Runs the invitation screen, which shows the cached code and user info at once and then asks
 * InvitationRequest for a fresh code and QR address. A successful reply is written both to mmkv
 * and to InvitationStates, which the layout binds to. The ClickProxy handlers either copy the code
 * to the clipboard or draw the bound createBmp view into a bitmap and save it as a JPEG in
 * Pictures. The toWX flag must be set before synthesisImageBtmp runs, because saveBitmap reads it
 * to decide whether to also open a share chooser aimed at a fixed external app component.
 */
package com.template.cut.ui.activity

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.ActivityInvitationBinding
import com.template.cut.reform.showToast
import com.template.cut.utils.sendTalkingDataEvent
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import me.jessyan.autosize.internal.CustomAdapt

class InvitationActivity : BaseActivity(), CustomAdapt {

    private var codeSave = false
    /**
     * Path of the last saved image; on Android 10 and above this is the content URI's path, not a
     * file system path.
     */
    private var filePath = ""
    private var toWX = false

    /**
     * With isBaseOnWidth false, the AutoSize library scales this screen so its height spans 812
     * dp.
     */
    override fun getSizeInDp(): Float = 812f
    override fun isBaseOnWidth(): Boolean = false

    private val invitationRequest by viewModels<InvitationRequest>()
    private val invitationStates by viewModels<InvitationStates>()


    /**
     * Binds the request view model, the states and a fresh ClickProxy to the layout's
     * invitationRequest, invitationStates and clickProxy variables.
     */
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_invitation, BR.invitationRequest, invitationRequest)
            .addBindinParam(BR.invitationStates, invitationStates)
            .addBindinParam(BR.clickProxy, ClickProxy())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = mmkv.getString("userInfoCode", "")
        // Constants.unLoginState is the fallback when no user info has been stored.
        val userInfoState = mmkv.getObject("userInfoBean", UserInfoState::class.java, Constants.unLoginState)
        // The "codeSave" extra switches the bottom button between copying the code and saving the
        // image.
        if (getCodeSave()) {
            invitationStates.bottomText.set("复制邀请码")
        } else {
            invitationStates.bottomText.set("保存到相册")
        }

        invitationStates.code.set(code!!)
        invitationStates.userInfoState.set(userInfoState!!)

        invitationRequest.run {
            // Only a successful reply updates the cache and the states, so a failed one leaves the
            // cached code on screen.
            requestInviation.observe(this@InvitationActivity, Observer {
                if (it.status.success) {
                    mmkv.putString("userInfoCode", it.data.code)
                    invitationStates.code.set(it.data.code)
                    invitationStates.codeUrl.set(it.data.qrCode)
                }
            })
            // The request is sent only after the observer is registered.
            requestInvitaion()
        }

    }

    private fun getCodeSave(): Boolean = intent.getBooleanExtra("codeSave", false)

    inner class ClickProxy {

        fun goToInvite() {
            toWX = true

            sendTalkingDataEvent("Invite_friends_to_click") //邀请好友

            synthesisImageBtmp()
        }

        fun synthesisAndShare() {
            toWX = false

            if (getCodeSave()) {
                // Returns without copying while the code is null or empty, such as before the
                // first reply on a fresh install.
                val code = (invitationStates.code.get() ?: return)
                if (code.isEmpty()) return
                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setText(code)
                showToast(this@InvitationActivity, "已复制到粘贴板")
            } else {
                synthesisImageBtmp()
            }
        }

        fun back() {
            onBackPressed()
        }
    }


    private fun synthesisImageBtmp() {

        // The render and save run inside the block handed to checkPermission.
        checkPermission {
            val mBmp = (binding as ActivityInvitationBinding).createBmp

            // The bitmap matches the view's current measured size, so the view must already be
            // laid out.
            val bmp = Bitmap.createBitmap(mBmp.getWidth(), mBmp.getHeight(), Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bmp)

            canvas.drawColor(Color.TRANSPARENT)

            mBmp.draw(canvas)

            saveBitmap(bmp)
        }
    }

    private fun saveBitmap(bmp: Bitmap) {
        // The name is the current epoch milliseconds plus ".jpg", for example 123456789.jpg.
        val fileName: String = System.currentTimeMillis().toString() + ".jpg"

        var saveFile: OutputStream? = null
        // Android 10 and above inserts a MediaStore row under Pictures; older versions write a
        // file into the public Pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName) // 文件名
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg") // 文件后缀
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            // If the insert yields no URI, the method returns without writing or showing a toast.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return
            saveFile = contentResolver.openOutputStream(uri)

            filePath = uri.path ?: ""

            // Sends the content URI through a chooser when the click came from goToInvite.
            if (toWX) {
                val shareIntent = Intent()
                shareIntent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.type = "image/jpeg"
                startActivity(Intent.createChooser(shareIntent, "分享图片"))
            }

        } else {
            // Any exception here is only logged, which leaves saveFile null so that nothing is
            // written.
            try {
                val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val file = File(path, fileName)
                filePath = file.absolutePath
                saveFile = FileOutputStream(file)

                if (toWX) {
                    val imageUri = Uri.fromFile(file)
                    val shareIntent = Intent()
                    shareIntent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                    shareIntent.type = "image/jpeg"
                    startActivity(Intent.createChooser(shareIntent, "分享图片"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The JPEG is written at quality 100 and the stream is closed by use; the toast shows only
        // when a stream was opened.
        saveFile?.use {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, it)
            showToast(this, "保存到相册")
        }
    }

}
