/*
 * Runs the screen for making a motion video: the user picks an example, supplies a picture or
 * audio, uploads it through the view model and submits a video task. initView loads the examples,
 * marks the first one selected and opens the generate screen once taskResult reports a task.
 * ClickProxy handles picking, recording and submitting, and the shared launcher callback branches
 * on selectType, which each picker sets just before launching. Recording needs toRecord (which
 * creates the sampler) before startRecord; stopping converts the PCM file to WAV and uploads it,
 * while a main-thread Handler ticks the shared time counter once a second.
 */
package com.template.cut.ui.activity

import android.Manifest
import android.media.AudioFormat
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.template.cut.BR
import com.pelvovik.utils.DateTimeUtils
import com.template.cut.R
import com.template.cut.adapter.PeascodVideoExampleAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.PeascodMotionVideoMakeActivityBinding
import com.template.cut.reform.showToast
import com.template.cut.utils.AudioSampler
import com.template.cut.utils.showPeascodHelpDialog
import files.PathManager
import filepath.FilePathUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.io.File

class PeascodMotionVideoMakeActivity : BaseActivity() {
    private val TAG = "PeascodMotionVideoMakeActivity->"
    val mVM by viewModels<PeascodMotionVideoMakeViewModel>()

    private var time = 0
    private var mAudioPath = ""
    private var mHandler: Handler? = null
    var mAudioSampler: AudioSampler? = null
    val mBinding by lazy {
        binding as PeascodMotionVideoMakeActivityBinding
    }

    private val mAdapter by lazy { PeascodVideoExampleAdapter(this) }

    inner class ClickProxy {
        //生成视频
        fun generateVideo() {
            // Submission is refused while the view model's audio URL is null or empty; otherwise
            // the loading indicator stays up until the taskResult observer hides it.
            if (mVM.audioUrl.notN.isNullOrEmpty()){
                showToast(this@PeascodMotionVideoMakeActivity, "未监测到音频")
                return
            }
            showLoading("任务创建中...")
            mVM.submitPeascodVideoTask()
        }

        fun selectPic() {
            // selectType must be set before launching, because the single launcher callback
            // decides between the image and audio upload paths by reading it.
            selectType="image"
            launcher.launch("image/*")
        }

        fun selectSoundFile() {
            selectType="audio"
            launcher.launch("audio/*")
        }

        fun toDubbing() {
            gotoActivity<PeascodDubbingActivity>(
                "peascodPicBean" to mVM.selectExample.notN.copy()
            )
        }

        fun back() {
            finish()
        }

        fun emptyClick() {

        }

        fun help() {
            showPeascodHelpDialog()
        }

        fun toRecordStart(){
            startRecord()
        }

        fun toRecordAudition(){
            stopRecord()
            // Stops the once-a-second ticker; stopRecord has already started the WAV conversion
            // and upload.
            mHandler?.removeCallbacks(timeRunning!!)
            showToast(this@PeascodMotionVideoMakeActivity,"音频录制完成")
        }

        fun toRecordReset(){
            stopRecord()
            // Clearing audioUrl makes generateVideo refuse to submit until new audio is uploaded.
            time = 0
            mVM.audioTime.set("00:00")
            mVM.audioUrl.set("")
            mHandler?.removeCallbacks(timeRunning!!)
            showToast(this@PeascodMotionVideoMakeActivity,"音频录制已重置")
        }

        fun toRecord() {
            checkPermission(
                Manifest.permission.RECORD_AUDIO
            ){
                // The layout is shown and the sampler created only after RECORD_AUDIO is granted;
                // createAudioRecord keeps an existing sampler.
                mBinding.recordLayout.visibility=View.VISIBLE
                createAudioRecord()
            }
        }

        fun recordBack() {
            mBinding.recordLayout.visibility=View.GONE
        }
    }

    override fun initView() {
        super.initView()
        mHandler = Handler(mainLooper)
        val binding = binding as PeascodMotionVideoMakeActivityBinding

        // Clicking an already selected item does nothing. Otherwise the old selection is swapped
        // for an unselected copy and the clicked item for a selected copy; for example,
        // [A(selected), B, C] with C clicked becomes [A', B, C'] with only C' selected.
        mAdapter.setOnItemClickListener { view, data, position ->
            if (data.select) return@setOnItemClickListener
            val userInfBean = data.copy()
            mVM.selectExample.set(userInfBean)
            val mutableList = mAdapter.currentList.toMutableList()
            val selectIndex = mutableList.indexOfFirst { it.select }

            // Copies replace the old objects instead of being changed in place, so the submitted
            // list holds new objects at the changed positions.
            if (selectIndex != -1) {
                val removeDatapositive = mutableList[selectIndex]
                val duplicatepositive = removeDatapositive.copy()
                duplicatepositive.select = false
                mutableList.removeAt(selectIndex)
                mutableList.add(selectIndex, duplicatepositive)
            }

            userInfBean.select = true
            mutableList.removeAt(position)
            mutableList.add(position, userInfBean)
            mAdapter.submitList(mutableList)
        }

        binding.recyclerView.adapter = mAdapter

        // On a successful load the first example is flagged and stored as the selection before the
        // list reaches the adapter.
        mVM.result.observe(this) {
            if (it.status.success) {
                if (it.data.size >0) {
                    it.data[0].select=true
                    mVM.selectExample.set(it.data[0].copy())
                }
                mAdapter.submitList(it.data)
            }
        }

        mVM.getPeascodVideoExampleList()

        mVM.taskResult.observe(this){
            hideLoading()
            if (it.status.success){
                // A task status of -1 counts as a failed submission even when the request itself
                // succeeded.
                if (it.data.status==-1){
                    showToast(this,"提交失败请重试")
                }else{
                    // the fourth and fifth fields are cleared before the task is passed on
                    gotoActivity<PeascodMotionVideoGenerateActivity>(
                        "peascodTaskBean" to it.data.copy(
                            it.data.component1(),
                            it.data.component2(),
                            it.data.component3(),
                            "",
                            ""
                        )
                    )
                    // This screen is closed once the task is handed on.
                    finish()
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(
            R.layout.peascod_motion_video_make_activity,
            BR.viewModel,
            mVM
        ).addBindinParam(BR.clickProxy, ClickProxy())

    /**
     * Shared between the ClickProxy pickers, which set it, and the launcher callback, which reads
     * it.
     */
    private var selectType="image"
    private val launcher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) {
        // GetContent delivers null when the user cancels, so nothing happens then.
        if (it != null) {
            val path = FilePathUtils.getPath(this, it)
            if (selectType=="image"){
                val userInfBean=mAdapter.currentList
                val mutableList = userInfBean.toMutableList()
                val selectIndex = mutableList.indexOfFirst { it.select }

                // Any selected example is deselected by a copy swap, so after a picture is picked
                // no list item stays selected.
                if (selectIndex != -1) {
                    val removeDatapositive = mutableList[selectIndex]
                    val duplicatepositive = removeDatapositive.copy()
                    duplicatepositive.select = false
                    mutableList.removeAt(selectIndex)
                    mutableList.add(selectIndex, duplicatepositive)
                }
                mAdapter.submitList(mutableList)
                // The upload key is built from the stored login integer and the current
                // milliseconds.
                val ossPath =
                    "wait4rec/${mmkv.decodeInt("userInfoLogin")}/"+System.currentTimeMillis()+".jpg"
                mVM.upLoadOss(selectType,ossPath,path = path) {
                    hideLoading()
                }
            }else if (selectType=="audio"){
                // The extension is the text after the last dot, so "/x/song.mp3" gives "mp3"; a
                // path without a dot gives lastIndexOf -1, and then the whole path is used as the
                // extension.
                val path2 =
                    "wait4rec/${mmkv.decodeInt("userInfoLogin")}/"+System.currentTimeMillis()+"."+path.substring(path.lastIndexOf(".")+1)

                Log.e(TAG, "audio: $path", )
                // Unlike the image path, a "success" result here submits the video task at once.
                mVM.upLoadOss("selectAudio",path2,path = path) {
                    if (it=="success"){
                        showLoading("任务创建中...")
                        mVM.submitPeascodVideoTask()
                    }
                }
            }
        }
    }

    fun createAudioRecord() {
        if (mAudioSampler == null) {
            // The sampler records 16 kHz mono 16-bit PCM and is built only once per activity.
            mAudioSampler = AudioSampler.Builder().sampleRate(16000).channel(AudioFormat.CHANNEL_IN_MONO)
                .format(AudioFormat.ENCODING_PCM_16BIT).create()
        }
    }

    private fun startRecord() {
        // The file is named after the current epoch seconds, and its path is kept in mAudioPath so
        // stopRecord can convert the same file.
        val pcmfile = File(
            PathManager.getInstance().directory,
            (System.currentTimeMillis() / 1000).toString() + ".pcm"
        )
        mAudioPath = pcmfile.absolutePath
        mAudioSampler?.startRecord(pcmfile.absolutePath)
        // time is not zeroed here, only in toRecordReset, so a new recording continues counting
        // from the previous value.
        mHandler?.post(timeRunning)
    }

    private fun stopRecord() {
        mAudioSampler?.stopRecord()
        encodeWAV(mAudioPath)
    }

    fun encodeWAV(pcmPath: String) {
        Log.e("encodeWAV", "开始: ${System.currentTimeMillis()}")
        // Strips the directory and the extension, so "/dir/123.pcm" gives "123" and the WAV is
        // written as "123.wav" in the same directory.
        val name = pcmPath.substringAfterLast("/").substringBeforeLast(".")
        Log.e("encodeWAV", "name: $name")
        val pcmFile = File(pcmPath)
        val wavFile = File(PathManager.getInstance().directory, "$name.wav")
        if (pcmFile.exists()) {

            // On a successful conversion the WAV is uploaded under the "audioing" type and the
            // string passed to the upload callback is shown as a toast.
            mAudioSampler?.pcm2Wav(pcmFile, wavFile) {
                if (it) {
                    val path =
                        "wait4rec/${mmkv.decodeInt("userInfoLogin")}/"+System.currentTimeMillis()+".wav"
                    mVM.upLoadOss("audioing",path,path = wavFile.absolutePath) {
                        showToast(this,it)
                    }
                } else {
                    showToast(this, "音频文件转换失败")
                }
            }
        } else {
            showToast(this, "要转换的文件不在")
        }
    }

    /**
     * The runnable reschedules itself every 1000 ms until removeCallbacks stops it, and each run
     * adds one second to time and shows the formatted value.
     */
    private val timeRunning = object : Runnable {
        override fun run() {
            time += 1
            mVM.audioTime.set(DateTimeUtils.stringForTime(time.toFloat()))
            mHandler?.postDelayed(this, 1000)
        }
    }

    override fun onDestroy() {
        // Releases the players, stops the ticker so it no longer reposts, and frees the sampler
        // before the activity is torn down.
        GSYVideoManager.releaseAllVideos()
        mHandler?.removeCallbacks(timeRunning)
        mAudioSampler?.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Player playback follows the activity's pause and resume.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }
}
