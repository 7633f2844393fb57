/*
 * Turns a video into text in two ways: from a link pasted into a text field, or from a local video
 * picked on the device and passed to upLoadOss. Each way is a chain of LiveData observers set up
 * in onCreate. Each result starts the next request, the task status is re-queried after a
 * one-second pause until it reports done, and then the analysis payload goes to the states object.
 * A failure at any step restores the controls and shows the returned message. Copy actions and
 * link analysis run only for VIP users; other users see showVipRecommend's dialog.
 */
package com.template.cut.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.CopyWritingAdapter
import com.template.cut.adapter.CopyWritingMagicAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.ChangeTextState
import com.template.cut.base.UserInfoState
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.utils.getRealChannel
import filepath.FilePathUtils
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CopyWritingActivity : BaseActivity() {

    /**
     * Both view models are scoped to this activity, so the binding, the observers and ClickProxy
     * all read and write the same instances.
     */
    val copyWritingRequest by viewModels<CopyWritingRequest>()
    val copyWritingStates by viewModels<CopyWritingStates>()
    /**
     * Request code that onActivityResult matches to recognise the picker started by
     * selectLocalVideo; any other code goes only to super.
     */
    private val REQUEST_VIDEO_GET = 1
    override fun getDataBindingConfig(): DataBindingConfig {

        // Registers the variables the layout binds: the states under vm, the request, the click
        // proxy, the filter adapter, and two text list adapters, one for link results and one for
        // local video results.
        return DataBindingConfig(R.layout.activity_copy_writing, BR.vm, copyWritingStates)
            .addBindinParam(BR.request, copyWritingRequest)
            .addBindinParam(BR.click, ClickProxy())
            .addBindinParam(BR.adapteFilter, CopyWritingMagicAdapter().apply {
                // Tapping a filter item only stores its position in changeIndex; the second
                // argument is ignored.
                clickItem = { position, s ->
                    copyWritingStates.changeIndex.set(position)
                }
            })
            .addBindinParam(BR.adapter,
                CopyWritingAdapter(this@CopyWritingActivity).apply {
                    // Only the content view is registered for child clicks, so the when below has
                    // just this one branch to handle.
                    val codeID = intArrayOf(R.id.item_copy_wirting_content)
                    addChildClickViewIds(*codeID)
                    setOnItemClidListener { vh, view, item, position ->
                        when (view.id) {
                            R.id.item_copy_wirting_content -> {
                                // Non-VIP users get the upgrade dialog instead of the copy, and
                                // nothing reaches the clipboard.
                                if(!isVip()){
                                    this@CopyWritingActivity.showVipRecommend()
                                    return@setOnItemClidListener
                                }
                                val cmb =
                                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                // Replaces the clipboard contents with this one item's text.
                                cmb.text = item.text
                                showToast(this@CopyWritingActivity, "已复制到粘贴板")
                            }
                        }

                    }
                }
            )
            .addBindinParam(BR.localAdapter,
                CopyWritingAdapter(this@CopyWritingActivity).apply {
                    // Same copy behaviour as the adapter above, applied to the list of local video
                    // results.
                    addChildClickViewIds(*(intArrayOf(R.id.item_copy_wirting_content)))
                    setOnItemClidListener { vh, view, item, position ->
                        when (view.id) {
                            R.id.item_copy_wirting_content -> {
                                if(!isVip()){
                                    this@CopyWritingActivity.showVipRecommend()
                                    return@setOnItemClidListener
                                }
                                val cmb =
                                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                cmb.text = item.text
                                showToast(this@CopyWritingActivity, "已复制到粘贴板")
                            }
                        }
                    }
                }
            )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {


        if (requestCode == REQUEST_VIDEO_GET) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful result with no data URI returns early, before the progress bar and
                // button are changed.
                val uri = data!!.data ?: return
                val filePath = FilePathUtils.getPath(this, uri)
                val mmkv = this.mmkv

                // Reads the cached user to build the upload key. With no stored user the id
                // segment becomes -1, giving wait4rec/-1/<current millis>.mp4. The millisecond
                // timestamp keeps repeated uploads by one user apart.
                val userInfoBean = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
                val path =
                    "wait4rec/${userInfoBean?.userId ?: -1}/${System.currentTimeMillis()}.mp4"
                // Shows the local progress bar and disables the select button before uploading, so
                // a second pick can't start while this one runs.
                copyWritingStates.contentLoadProgressLocalBarisShow.set(true)
                copyWritingStates.localSelectVideoEnabled.set(false)
                copyWritingRequest.upLoadOss(path, filePath) {
                    // The callback switches to the main thread before it re-enables the select
                    // button, hides the progress bar and toasts the message it was given.
                    runOnUiThread {
                        copyWritingStates.localSelectVideoEnabled.set(true)
                        copyWritingStates.contentLoadProgressLocalBarisShow.set(false)
                        Toast.makeText(this@CopyWritingActivity, it, Toast.LENGTH_SHORT).show()
                    }


                }

            }
        }

        // Super is called for every request code, including after ours has been handled.
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Chooses the storage permission by API level: read on Android 10 (Q) and later, write on
        // earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            _requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            _requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        }

        // First step of the link flow. On failure the analyse button is restored and the server
        // message is shown. On success the video URL is submitted with requestConfigDubbing.
        copyWritingRequest.videoData.observe(this) {
            if (!it.status.success) {
                copyWritingStates.setButton(true)
                showToast(this, it.status.content)
                return@observe
            }
            copyWritingRequest.requestConfigDubbing("", it.data.videoUrl, "video")
        }
        // A dubbing task id starts status polling through getDubbingState.
        copyWritingRequest.dubbingTaskId.observe(this) {
            if (!it.status.success) {
                copyWritingStates.setButton(true)
                showToast(this, it.status.content)
                return@observe
            }
            copyWritingRequest.getDubbingState(it.data.taskId)

        }
        // Each status result waits one second on the IO dispatcher before acting on it. A status
        // of 0 or 1 queries the state again, 2 requests the analysis JSON, and -1 or any other
        // value ends the flow with the button restored.
        copyWritingRequest.videoTaskId.observe(this) {
            if (!it.status.success) {
                copyWritingStates.setButton(true)
                showToast(this, it.status.content)
                return@observe
            }
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    delay(1000)
                    when (it.data.status) {
                        -1 -> {

                            // The UI changes inside the IO block are posted with runOnUiThread so
                            // the fields and the toast are changed on the main thread.
                            runOnUiThread {
                                copyWritingStates.setButton(true)
                                showToast(this@CopyWritingActivity, "生成失败,稍后重试")
                            }

                        }
                        0 -> copyWritingRequest.getDubbingState(it.data.taskId)

                        1 -> {
                            copyWritingRequest.getDubbingState(it.data.taskId)
                        }

                        2 -> copyWritingRequest.requestVidoeAnalysisJson(it.data)


                        else -> {
                            runOnUiThread {
                                copyWritingStates.setButton(true)
                                showToast(this@CopyWritingActivity, "解析视频未知错误")
                            }
                        }

                    }
                }
            }


        }
        // Last step of the link flow. The button is restored whether or not the step succeeded. A
        // successful payload is cast to ChangeTextState, and that cast throws if data has any
        // other type.
        copyWritingRequest.videoAnalysisJson.observe(this) {

            copyWritingStates.setButton(true)
            if (!it.status.success) {
                showToast(this, it.status.content)
                return@observe
            }
            copyWritingStates.copyWritingAnalysisSuccess(it.data as ChangeTextState)

        }
        // The local flow mirrors the link flow, but its failures reset the select button and the
        // local progress bar instead of the analyse button.
        copyWritingRequest.localVideoTaskId.observe(this) {
            if (!it.status.success) {
                copyWritingStates.localSelectVideoEnabled.set(true)
                copyWritingStates.contentLoadProgressLocalBarisShow.set(false)
                showToast(this, it.status.content)
                return@observe
            }
            copyWritingRequest.getLocalVideoTaskIdState(it.data.taskId)

        }
        // Same one-second polling as videoTaskId: 0 or 1 queries getLocalVideoTaskIdState again, 2
        // requests the local analysis JSON, and any other value stops with the controls reset.
        copyWritingRequest.videoLocalTaskId.observe(this) {
            if (!it.status.success) {
                copyWritingStates.localSelectVideoEnabled.set(true)
                copyWritingStates.contentLoadProgressLocalBarisShow.set(false)
                showToast(this, it.status.content)
                return@observe
            }
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    delay(1000)
                    when (it.data.status) {
                        -1 -> {

                            runOnUiThread {
                                copyWritingStates.localSelectVideoEnabled.set(true)
                                copyWritingStates.contentLoadProgressLocalBarisShow.set(false)
                                showToast(this@CopyWritingActivity, "本地视频生成失败,稍后重试")
                            }

                        }
                        0 -> copyWritingRequest.getLocalVideoTaskIdState(it.data.taskId)

                        1 -> {
                            copyWritingRequest.getLocalVideoTaskIdState(it.data.taskId)
                        }

                        2 -> copyWritingRequest.requestVidoeLocalAnalysisJson(it.data)


                        else -> {
                            runOnUiThread {
                                copyWritingStates.localSelectVideoEnabled.set(true)
                                copyWritingStates.contentLoadProgressLocalBarisShow.set(false)
                                showToast(this@CopyWritingActivity, "解析本地视频未知错误")
                            }
                        }

                    }
                }
            }


        }
        // Only a failure resets the select button and progress bar here; on success this observer
        // passes the payload on without touching them.
        copyWritingRequest.videoLocalAnalysisJson.observe(this) {

            if (!it.status.success) {
                copyWritingStates.localSelectVideoEnabled.set(true)
                copyWritingStates.contentLoadProgressLocalBarisShow.set(false)
                showToast(this, it.status.content)
                return@observe
            }
            copyWritingStates.copyWritingLocalVideoAnalysisSuccess(it.data as ChangeTextState)

        }


    }


    /**
     * Handlers the layout calls through the click variable; as an inner class, each one reaches
     * the activity's view models, clipboard and dialogs.
     */
    inner class ClickProxy {
        fun analysisLink() {
            if(!isVip()){
                showVipRecommend()
                return
            }
            // A null text ends silently, and an empty string also does nothing.
            val analysisLink = copyWritingStates.editTextString.value ?: return
            if (analysisLink.isNotEmpty()) {
                // Matches http, ftp or https followed by either a dotted host name with a 2 to 6
                // letter suffix or a four-part numeric address, then optional ports and a path.
                // find() takes the first such substring, so a pasted share message with words
                // around the link still yields just the link.
                val regex = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?"
                val pattern = Pattern.compile(regex)
                val matcher = pattern.matcher(analysisLink)
                if (matcher.find()) {
                    val url = matcher.group()
                    // The analyse button is turned off before the request; only the observers turn
                    // it back on, at a failure or at the final JSON result.
                    copyWritingStates.setButton(false)
                    copyWritingRequest.requestAnalysisVideo(url)
                } else {
                    showToast(this@CopyWritingActivity, "连接异常")
                }
            }

        }

        fun saveCopyLocalLink() {
            if(!isVip()){
                showVipRecommend()
                return
            }
            // Copies the whole collected local text in one go, unlike the per-item copy in
            // localAdapter.
            val stringBuilder = copyWritingStates.localLinkStringAll.notN
            val cmb =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

            cmb.text = stringBuilder
            showToast(this@CopyWritingActivity, "已复制到粘贴板")
        }

        fun saveCopyNetLink() {
            if(!isVip()){
                showVipRecommend()
                return
            }
            // Same as saveCopyLocalLink but copies the text collected from the link flow.
            val stringBuilder = copyWritingStates.netLinkStringAll.notN
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

            cmb.text = stringBuilder
            showToast(this@CopyWritingActivity, "已复制到粘贴板")
        }


        /**
         * The picker opens only if some app can handle video content; otherwise the tap does
         * nothing.
         */
        fun selectLocalVideo() {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "video/*"
            if (intent.resolveActivity(packageManager) != null) {
                startActivityForResult(intent, REQUEST_VIDEO_GET)
            }
        }

        fun back() {
            onBackPressed()
        }
        fun clearLink(){
            // Clearing is signalled through the clearText flag; the text field itself is not
            // touched here.
            copyWritingStates.clearText.set(true)
        }
        fun clearLocalContent(){
            // Only sets the visibility flag for the local result list; its data is not touched
            // here.
            copyWritingStates.showLinkLocalRecyclerview.set(false)
        }
        fun clearNetContent(){
            copyWritingStates.showLinkRecyclerview.set(false)
        }


    }
fun showVipRecommend() {
        // For one specific channel value a CDK dialog is shown instead of the VIP dialog.
        // Otherwise VipDialog's first callback opens VipActivity and its second does nothing.
        if ("toutiao_qw" == getRealChannel()) {
            CdkDialog(this).show(supportFragmentManager)
        } else {
            VipDialog(
                mActivity!!,
                {
                    gotoActivity<VipActivity>()
                },
                {
                }
            ).show(supportFragmentManager)
        }
    }
}
