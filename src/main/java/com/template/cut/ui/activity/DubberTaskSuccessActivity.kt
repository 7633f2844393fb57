/*
 * Shows the result of a voice task passed in through the mp3 extra and lets a VIP user copy links
 * to, download or preview its mp3, mp4 and wav outputs. Each ClickProxy action shows the VIP
 * dialog to other users. When the chosen format has no task yet, the action records currentType
 * and asks DubberTaskSuccessRequest to push one. The observers in initView then chain that push
 * into a status query and store the finished tasks. Downloads report through one shared callback,
 * and the mp3 preview drives the play button and progress bar through player callbacks and a
 * polling loop.
 */
package com.template.cut.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.BaseDialog
import com.template.cut.base.QueryPhshVoiceDataState
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.helperservice.MediaMusicPlayerManager
import com.template.cut.reform.showToast
import com.template.cut.utils.realChannel
import download.DownloadCallback
import download.FileDownloader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity is its own player callback, so playerPrepared and playerEnd keep isPlayer and the
 * play-button state in step with playback.
 */
class DubberTaskSuccessActivity : BaseActivity(), MediaMusicPlayerManager.PlayerCallBack  {
    private val states : DubberTaskSuccessStates by viewModels()
    private val dubberRequest : DubberTaskSuccessRequest by viewModels()
    private val meidia = MediaMusicPlayerManager()
    /**
     * This is true only between playerPrepared and either playerEnd or a manual stop, and the
     * polling loop in onCreate writes positions only while it is true.
     */
    private var isPlayer = false
    /**
     * Exposes states as BR.states and a new ClickProxy as BR.clickProxy to the layout.
     */
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.activity_dubber_task_success,
        BR.states,states)
        .addBindinParam(BR.clickProxy,ClickProxy())

    inner class ClickProxy(){
        fun copyMp3() {
            if (!isVip()) {
                showVipDialog()
                return
            }
            // currentType must be set before pushVoiceTask, because the query observer in initView
            // passes it to checkStatusIsSuccess when the status comes back.
            if (states.mp3Task.notN.url == null) {
                showLoading("正在生成...")
                currentType = "mp3"
                dubberRequest.pushVoiceTask(taskId,currentType)
            }else{
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cmb.copyContent(states.mp3Task.notN.url?: "")
                showToast("链接已复制")
            }
        }
        fun copyMp4() {
            if (!isVip()) {
                showVipDialog()
                return
            }
            if (states.mp4Task.notN.id == null) {
                showLoading("正在生成...")
                currentType = "mp4"
                dubberRequest.pushVoiceTask(taskId,currentType)
            }else{
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cmb.copyContent(states.mp4Task.notN.url?: "")
                showToast("链接已复制")
            }
        }

        fun copyWav() {
            if (!isVip()) {
                showVipDialog()
                return
            }
            if (states.wavTask.notN.id == null) {
                showLoading("正在生成...")
                currentType = "wav"
                dubberRequest.pushVoiceTask(taskId,currentType)
            }else{
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cmb.copyContent(states.wavTask.notN.url?: "")
                showToast("链接已复制")
            }
        }
        // This uses the same generation fallback as the copy actions; once an mp4 task exists, its
        // url is downloaded into the movies directory.
        fun downloadMP4() {
            if (!isVip()) {
                showVipDialog()
                return
            }
            if (states.mp4Task.notN.id == null) {
                showLoading("正在生成...")
                currentType = "mp4"
                dubberRequest.pushVoiceTask(taskId,currentType)
            }else{
                FileDownloader.getInstance().download(states.mp4Task.notN.url,this@DubberTaskSuccessActivity,
                    Environment.DIRECTORY_MOVIES, downloadCallback)
            }
        }

        // Both wav and mp3 downloads go to the music directory.
        fun downloadWAV() {
            if (!isVip()) {
                showVipDialog()
                return
            }
            if (states.wavTask.notN.id == null) {
                showLoading("正在生成...")
                currentType = "wav"
                dubberRequest.pushVoiceTask(taskId,currentType)
            }else{
                FileDownloader.getInstance().download(states.wavTask.notN.url,this@DubberTaskSuccessActivity,
                    Environment.DIRECTORY_MUSIC, downloadCallback)
            }
        }
        fun downloadlMp3() {
            if (!isVip()) {
                showVipDialog()
                return
            }
            if (states.mp3Task.notN.id == null) {
                showLoading("正在生成...")
                currentType = "mp3"
                dubberRequest.pushVoiceTask(taskId,currentType)
            }else{
                FileDownloader.getInstance().download(states.mp3Task.notN.url,this@DubberTaskSuccessActivity,
                    Environment.DIRECTORY_MUSIC, downloadCallback)
            }
        }


        // musicPlayerState true means playing. Starting requires an mp3 url. Stopping clears
        // isPlayer and resets progress to 0 before musicStop, so the polling loop stops writing
        // positions.
        fun musicButton() {
            val value= states.musicPlayerState.notN
            if (!value && states.mp3Task.notN.url == null) return
            states.musicPlayerState.set(!value)
            if(!value){
                // A missing url has already returned above, so the !! holds here.
                meidia.setMusicPlay(states.mp3Task.notN.url!!)
            }else{
                isPlayer = false
                states.progress.set(0)
                meidia.musicStop()
            }
        }

        fun back() {
            finish()
        }
    }

    /**
     * This callback is shared by all three downloads. State 1 only hides loading. Any other state
     * shows the percentage, and at progress 100 the loading is hidden on the UI thread and a saved
     * toast is shown.
     */
    private val downloadCallback = object : DownloadCallback {
        override fun onFileDownStatus(state: Int, extra: Any?, progress: Int, downloaded: Long, total: Long) {
            if (state == 1) {
                hideLoading()

            } else {
                showLoading("下载进度$progress")
                if (progress == 100) {
                    runOnUiThread {
                        hideLoading()
                        showToast("音频文件以保存到文件管理")
                    }
                }
            }
        }

        override fun onDownLoadFilePath(s: String?) {

        }

        // A failed download only closes the loading indicator and shows no message.
        override fun error(e: Exception?) {
            hideLoading()
        }
    }

    override fun initView() {
        super.initView()
        // A failed push ends loading and shows the server's message. A successful push starts the
        // status query with the returned taskId.
        dubberRequest.dubberPushTaskId.observe(this) {
            if (!it.status.success) {
                hideLoading()
                showToast(it.status.content)
                return@observe
            }
            dubberRequest.queryVoiceFunction(it.data.taskId)

        }
        dubberRequest.dubberQueryTaskId.observe(this){ data ->
            if (!data.status.success) {
                hideLoading()
                showToast(data.status.content)
                return@observe
            }
            // checkStatusIsSuccess reports a code for currentType. Code 2 stores each returned
            // task that has an id, so formats already held are kept when the response lacks them.
            // Code -1 reports failure. Any other code leaves the loading indicator showing.
            dubberRequest.checkStatusIsSuccess(data.data,currentType){
                when(it){
                    2->{
                        hideLoading()
                        if (data.data.mp3Task.id != null){
                            states.mp3Task.set(data.data.mp3Task)
                        }
                        if (data.data.mp4Task.id != null){
                            states.mp4Task.set(data.data.mp4Task)
                        }
                        if (data.data.wavTask.id != null){
                            states.wavTask.set(data.data.wavTask)
                        }
                        Toast.makeText(this,"合成任务完成，可进行下载或复制链接",Toast.LENGTH_SHORT).show()

                    }
                    -1->{
                        hideLoading()
                        showToast("生成失败")
                    }
                }
            }
        }
    }

    /**
     * This is filled from the launch extra and stays empty when the extra is absent; every
     * generation request sends it.
     */
    private var taskId = ""
    /**
     * Format of the generation in flight; the query observer reads it, and it defaults to mp3.
     */
    private var currentType = "mp3"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(meidia)
        meidia.setPlayerEndListener(this)
        // All setup in this block, including the polling loop, runs only when the mp3 extra is
        // present.
        intent.getParcelableExtra<QueryPhshVoiceDataState>("mp3")?.let {
            taskId = it.taskId
            if (it.mp3Task.id != null){
                states.mp3Task.set(it.mp3Task)
            }
            if (it.mp4Task.id != null){
                states.mp4Task.set(it.mp4Task)
            }
            if (it.wavTask.id != null){
                states.wavTask.set(it.wavTask)
            }
            // After a 500 ms start delay, the loop ticks every 500 ms for as long as
            // lifecycleScope lives. On each tick, the playback position is copied into progress
            // only while isPlayer is true.
            lifecycleScope.launch {
                delay(500L)
                while (true){
                    if (isPlayer){
                        states.progress.set(meidia.musicCurrtionPosition())
                    }
                    delay(500L)
                }
            }
        }
    }

    override fun playerEnd() {
        isPlayer = false
        states.musicPlayerState.set(false)
    }

    /**
     * Setting isPlayer lets the polling loop begin writing positions, and progresMax takes its
     * bound from getCurrtion.
     */
    override fun playerPrepared() {
        isPlayer = true
        states.progresMax.set(meidia.getCurrtion())
    }

    /**
     * One specific channel value gets the CdkDialog instead. Otherwise, VipDialog's first callback
     * opens VipActivity and the second does nothing.
     */
    fun showVipDialog(){
        if ("toutiao_qw" == realChannel) {
            val mCdkDialog: BaseDialog = CdkDialog(this)
            mCdkDialog.show(supportFragmentManager)
            return
        }
        val dialog: BaseDialog = VipDialog(mActivity!!, {
            gotoActivity<VipActivity>()
        },{})
        dialog.show(supportFragmentManager)
    }
}

/** 复制 ClipboardManager */
fun ClipboardManager.copyContent(content: String, typeLabel: String = "OcrText") {
    try {
        setPrimaryClip(ClipData.newPlainText(typeLabel, content))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
