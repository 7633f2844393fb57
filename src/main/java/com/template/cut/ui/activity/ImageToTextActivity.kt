/*
 * Lets the user pick an image or an audio file, uploads it to a per-user object path, then follows
 * a server task until recognized text comes back, and lets a VIP user copy that text. onCreate
 * reads the mode from the "toTextStyle" extra and chains three observers: the upload's task id
 * starts a status poll, the poll repeats until the task ends, and a finished task fetches the
 * analysis JSON that fills the states. Every failure branch re-enables selection and hides the
 * progress bar. The launcher is created as a field so it is registered before the activity starts.
 */
package com.template.cut.ui.activity

import com.template.cut.BR
import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.UserInfoState
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.utils.getRealChannel
import filepath.FilePathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageToTextActivity : BaseActivity(){

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_image_to_text, BR.viewModel, imageToTextStates)
            .addBindinParam(BR.click, ClickProxy())
    }

    /**
     * Both view models are created lazily, so imageToTextStates is ready whenever
     * getDataBindingConfig first reads it.
     */
    private val imageToTextRequest: ImageToTextRequest by viewModels()
    private val imageToTextStates: ImageToTextStates by viewModels()

    private val REQUEST_VIDEO_GET = 1
    private val IMAGE = "image"
    private val AUDIO = "audio"
    /**
     * Stays IMAGE for a missing or unknown extra; it also picks the upload suffix and the MIME
     * filter.
     */
    private var toTextStyle = IMAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From Android Q on only read access is requested; older versions ask for write access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            _requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            _requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // An extra other than "image" or "audio" leaves the titles unset and the mode at IMAGE.
        val style = intent.getStringExtra("toTextStyle") ?: IMAGE
        if (style == IMAGE) {
            imageToTextStates.titleContent.set("选择图片")
            imageToTextStates.title.set("图片转文字")
            toTextStyle = IMAGE
        } else if (style == AUDIO) {
            imageToTextStates.titleContent.set("选择录音")
            imageToTextStates.title.set("录音转文字")
            toTextStyle = AUDIO
        }
        // On success the first task id starts the status poll; on failure the error text is shown
        // and the user may pick again.
        imageToTextRequest.imageChangeTextTaskId.observe(this) {
            if (!it.status.success) {
                imageToTextStates.selectImageEnabled.set(true)
                imageToTextStates.imageProgressLocalBarisShow.set(false)
                showToast(this, it.status.content)
                return@observe
            }
            imageToTextRequest.getLocalVideoTaskIdState(it.data.taskId)
        }
        // Each status reply waits one second on the IO dispatcher before acting, so statuses 0 and
        // 1 poll again about once a second until the task reaches 2, -1 or an unknown value.
        imageToTextRequest.imageChangeTaskId.observe(this) {
            if (!it.status.success) {
                imageToTextStates.selectImageEnabled.set(true)
                imageToTextStates.imageProgressLocalBarisShow.set(false)
                showToast(this, it.status.content)
                return@observe
            }
            lifecycleScope.launch  {
                withContext(Dispatchers.IO) {
                    delay(1000L)
                    when (it.data.status) {
                        -1 -> {
                            // UI state and toasts go through runOnUiThread because this block runs
                            // on an IO thread.
                            runOnUiThread {
                                imageToTextStates.selectImageEnabled.set(true)
                                imageToTextStates.imageProgressLocalBarisShow.set(false)
                                showToast(this@ImageToTextActivity, "本地视频生成失败,稍后重试")
                            }
                        }
                        0, 1 -> {
                            imageToTextRequest.getLocalVideoTaskIdState(it.data.taskId)
                        }
                        2 -> {
                            // Status 2 means done: the task data and current mode are used to
                            // request the analysis result.
                            imageToTextRequest.requestVidoeLocalAnalysisJson(it.data, toTextStyle)
                        }
                        else -> {
                            runOnUiThread {
                                imageToTextStates.selectImageEnabled.set(true)
                                imageToTextStates.imageProgressLocalBarisShow.set(false)
                                showToast(this@ImageToTextActivity, "解析本地视频未知错误")
                            }
                        }
                    }
                }
            }
        }
        // The final step hands the analysis data and mode to the states, which fill the text area.
        imageToTextRequest.imageAnalysisJson.observe(this) {
            if (!it.status.success) {
                imageToTextStates.selectImageEnabled.set(true)
                imageToTextStates.imageProgressLocalBarisShow.set(false)
                showToast(this, it.status.content)
                return@observe
            }
            imageToTextStates.copyWritingLocalVideoAnalysisSuccess(it.data, toTextStyle)
        }
    }

    /**
     * A null Uri means the picker was cancelled, so nothing happens.
     */
    private val launcher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { it ->
            if (it != null) {
                val realpath = FilePathUtils.getPath(this, it)
                val mmkv = this.mmkv
                val userInfoBean= mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
                // Without a stored user the path uses -1.
                val userId = userInfoBean?.userId ?: -1
                //根据登录的userid生成上传路径
                val objName = "wait4rec/$userId/${System.currentTimeMillis()}${getSuffix()}" 
                // Selection is disabled during the upload; the callback passed to upLoadOss
                // re-enables it, hides the bar and shows the message it receives.
                imageToTextStates.imageProgressLocalBarisShow.set(true)
                imageToTextStates.selectImageEnabled.set(false)
                imageToTextRequest.upLoadOss(objName, realpath, toTextStyle) {
                    runOnUiThread {
                        imageToTextStates.selectImageEnabled.set(true)
                        imageToTextStates.imageProgressLocalBarisShow.set(false)
                        Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    /**
     * Audio is always named .mp3, whatever format the picked file has.
     */
    private fun getSuffix() = if (toTextStyle == IMAGE) ".jpg" else ".mp3"

    inner class ClickProxy {
        fun back() {
            onBackPressed()
        }

        fun selectImage() {
            launcher.launch(if (toTextStyle == IMAGE) "image/*" else "audio/*")
        }

        /**
         * Resets the text and its counter together so the counter matches the empty text.
         */
        fun clearImageContent() {
            imageToTextStates.imageContentAll.set("")
            imageToTextStates.imageContentAllNumber.set("0/5000字")
        }

        fun saveCopyImageContent() {
            val text = imageToTextStates.imageContentAll.notN
            // Empty text stops here, before any VIP check or dialog.
            if (text.isEmpty()) {
                showToast(this@ImageToTextActivity, "没有可复制的内容")
                return
            }
            if (!isVip()) {
                // Non-VIP users on the "toutiao_qw" channel get the CDK dialog; the rest get the
                // VIP dialog, whose first callback opens VipActivity and whose second does
                // nothing.
                if (getRealChannel() == "toutiao_qw") {
                    CdkDialog(this@ImageToTextActivity).show(supportFragmentManager)
                }else{
                    VipDialog(mActivity!!, {
                        gotoActivity<VipActivity>()
                    }, {
                    }).show(supportFragmentManager)
                }
            } else {
                // 将文字复制到粘贴板
                val clipboard =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = text
                showToast(this@ImageToTextActivity, "已复制到粘贴板")
            }
        }
    }
}
