/*
 * Plays a video preview alongside an optional audio clip, keeping one source playing at a time and
 * showing which is active in two toggle labels. initView wires the player callbacks and observers,
 * stores the passed video bean in the view model and requests its details. The audio field of
 * those details drives the listen button. The isAudio flag decides whether onPause and onResume
 * act on the music or the video; it is set when music starts and cleared when video progress
 * arrives, when the music ends or when the user stops it. The make action branches on VIP status
 * and channel to open consulting or a dialog.
 */
package com.template.cut.ui.activity

import android.content.Intent
import android.util.Log
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.PeascodOfficeVideoDetailsBean
import com.template.cut.base.PeascodVideoBean
import com.template.cut.databinding.PeascodVideoMakeActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.helperservice.MediaMusicPlayerManager
import com.template.cut.reform.GyDateUtilKT
import com.template.cut.reform.showToast
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.showPeascodOfficialDialog

class PeascodVideoMakeActivity : BaseActivity(),MediaMusicPlayerManager.PlayerCallBack {
    private val TAG="PeascodVideoMakeActivity->"
    private val mVM by viewModels<PeascodVideoMakeViewModel>()
    private val mBinding by lazy { binding as PeascodVideoMakeActivityBinding }
    /**
     * Music player tied to this activity's lifecycle in initView; it reports the end of playback
     * to playerEnd.
     */
    private val meidia = MediaMusicPlayerManager()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.peascod_video_make_activity, BR.vm, mVM)
            .addBindinParam(BR.click,ClickProxy())
    }


    override fun initView() {
        lifecycle.addObserver(meidia)
        meidia.setPlayerEndListener(this)
        // The caller must pass a PeascodVideoBean under this key, or the cast throws before any UI
        // is set up.
        mVM.videoResult.set(intent.getSerializableExtra("peascodVideoInfo") as PeascodVideoBean)
        // Labels start in the playing state, so the preview button shows the pause text until
        // state 5 resets it.
        mBinding.tvVideoPreview.isSelected = true
        mBinding.tvVideoPreview.text = "暂停"
        mBinding.videoPlayer?.setGSYStateUiListener {
            when (it){
                // player state 5: reset the preview button
                5->{
                    mBinding.tvVideoPreview.text="预览"
                    mBinding.tvVideoPreview.isSelected = false
                }
            }
        }
        // Any progress tick means video is playing, so a running music clip is paused and isAudio
        // is cleared to keep only one source active.
        mBinding.videoPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->

            if (meidia.isPlaying()){
                isAudio=false
                meidia.pauseMusic()
                mBinding.tvRecordPlay.isSelected=false
                mBinding.tvRecordPlay.text="试听"
            }
            if (!mBinding.tvVideoPreview.isSelected){
                mBinding.tvVideoPreview.text="暂停"
                mBinding.tvVideoPreview.isSelected=true
            }
           // Milliseconds are truncated to whole seconds, so 65400 ms of 120000 ms becomes 65 and
           // 120.
           mBinding.tvVideoTime.text=getTimeFormat((currentPosition/1000).toInt(),(duration/1000).toInt())
            // within the last two seconds the progress counts as complete
            if (currentPosition+2000>=duration){
                mVM.progress.set(100)
            }else{
                mVM.progress.set(progress.toInt())
            }

        }
            mVM.result.observe(this){
                if (it.status.success){
                    showPeascodOfficialDialog(it.data)
                }else{
                    showToast(this,"联系方式获取失败，请稍后重试")
                }
            }
            mVM.details.observe(this){
                if (it.status.success){
                    mVM.detailsResult.set(it.data)
                }
            }
        // Loads the details whose audio field the listen button reads; detailsResult is set only
        // when the fetch succeeds.
        mVM.getVideoDetails()

    }
    private var isAudio=false

    fun getTimeFormat(currentSeconds: Int, totalSeconds: Int): String {
        return GyDateUtilKT.secondChangeHourMinuteSecond(currentSeconds, false) + "/" +
                GyDateUtilKT.secondChangeHourMinuteSecond(totalSeconds, false)
    }


    override fun isShowFloatingView(): Boolean {
        return false
    }

    inner class ClickProxy{
        fun back(){
            finish()
        }
        fun audio(){
            // The value is cast straight to the details bean, so this relies on the details having
            // loaded.
            val audio=(mVM.detailsResult.notN as PeascodOfficeVideoDetailsBean).audio
            if (audio.isNullOrEmpty()){
                showToast(this@PeascodVideoMakeActivity,"暂无音频")
                mBinding.tvRecordPlay.isSelected=false
                mBinding.tvRecordPlay.text="试听"
            }else{
                // Video is paused before toggling music so the two never play together.
                mBinding.videoPlayer?.onVideoPause()
                mBinding.tvVideoPreview.isSelected=false
                mBinding.tvVideoPreview.text="预览"
                // Toggles the clip: a playing clip is stopped, otherwise the audio value is handed
                // to the player and isAudio is set.
                if (meidia.isPlaying()){
                    isAudio=false
                    meidia.musicStop()
                    mBinding.tvRecordPlay.isSelected=false
                    mBinding.tvRecordPlay.text="试听"
                }else{
                    isAudio=true
                    meidia.setMusicPlay(audio)
                    mBinding.tvRecordPlay.isSelected=true
                    mBinding.tvRecordPlay.text="暂停"
                }
            }

        }
        fun previewVideo(){
            mBinding.tvVideoPreview.isSelected = !mBinding.tvVideoPreview.isSelected
            if (mBinding.tvVideoPreview.isSelected){
                mBinding.tvVideoPreview.text="暂停"
                mBinding.videoPlayer.onVideoResume()
            }else{
                mBinding.tvVideoPreview.text="预览"
                mBinding.videoPlayer.onVideoPause()
            }
        }
        fun toMake(){
            if (isVip()){
                // VIP users go straight to consulting with isOwn set to true.
                gotoActivity<ConsultActivity>(Pair("isOwn",true))

            }else{
                // Non-VIP users on this channel get the code dialog instead of the VIP dialog.
                if (getRealChannel() == "toutiao_qw"){
                    CdkDialog(this@PeascodVideoMakeActivity).show(supportFragmentManager)
                }else{
                    // The first callback opens the VIP page; the second does nothing.
                    VipDialog(mActivity!!,  {
                             startActivity(Intent(this@PeascodVideoMakeActivity,VipActivity::class.java))
                    },
                        {

                        }).show(supportFragmentManager)
                }
            }
        }
    }

    override fun onDestroy() {
        mBinding.videoPlayer?.release()
        super.onDestroy()
    }

    override fun onPause() {
        Log.e(TAG, "onPause: ", )
            // isAudio picks which source to pause, so a paused music clip resumes in onResume.
            if (isAudio){
                meidia.pauseMusic()
            }else{
                mBinding.videoPlayer.onVideoPause()
            }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume: ", )
        if (isAudio){
            meidia.resumeMusic()
        }else{
            // Video resumes only if the preview label shows the playing state, so a preview the
            // user paused stays paused.
            if (mBinding.tvVideoPreview.isSelected){
                mBinding.videoPlayer.onVideoResume()
            }
        }
    }

    /**
     * When the music ends, the listen button resets and isAudio is cleared.
     */
    override fun playerEnd() {
        isAudio = false

        mBinding.tvRecordPlay.isSelected = false
        mBinding.tvRecordPlay.text = "试听"
    }

}
