/*
 * Shows a generated motion-video task, polls its status until it settles, and lets the user
 * download the result. The task from the launching intent seeds the view model; if it is pending,
 * a loading dialog shows and each query response schedules the next query through a main-thread
 * handler. Downloads go to the Movies directory through FileDownloader, and lifecycle callbacks
 * pass pause, resume and release to the shared video player.
 */
package com.template.cut.ui.activity

import com.template.cut.BR
import android.os.Environment
import android.os.Handler
import androidx.activity.viewModels
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.PeascodOfficeTaskInfo
import com.template.cut.databinding.PeascodMotionVideoGenerateActivityBinding
import com.template.cut.reform.showToast
import download.DownloadCallback
import download.FileDownloader
import com.shuyu.gsyvideoplayer.GSYVideoManager

class PeascodMotionVideoGenerateActivity : BaseActivity() {

    /**
     * Set before a download starts and cleared in both the completion and error callbacks, so a
     * second tap during a download only shows a toast.
     */
    private var isDownloading = false
    private val mBinding by lazy { binding as PeascodMotionVideoGenerateActivityBinding }
    private val mVM by viewModels<PeascodMotionVideoGenerateViewModel>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.peascod_motion_video_generate_activity, BR.viewModel, mVM)
            .addBindinParam(BR.clickProxy, ClickProxy())
    }

    override fun initView() {
        super.initView()
        // The launching intent must carry the task under this key, or the cast fails; every later
        // query reads taskNo from this state.
        mVM.taskResult.set(intent.getSerializableExtra("peascodTaskBean") as PeascodOfficeTaskInfo)
        mBinding
        // Each query response lands here. Statuses 0 and 1 schedule another query 3 s later, so
        // polling continues until status 2 (result stored, loading hidden) or -1 (loading hidden).
        // Any other status ends polling and leaves the loading dialog up.
        mVM.result.observe(this@PeascodMotionVideoGenerateActivity) {
            // A failed request ends polling, because no further query is scheduled.
            if (!it.status.success) {
                showToast(this@PeascodMotionVideoGenerateActivity,"任务查询失败，请前往数字人制作任务列表查看")
                return@observe
            }
            when (it.data.status) {
                1 -> {
                    mHandler.postDelayed({
                        mVM.getTaskDetails()
                    }, 3000)
                }
                0 -> {
                    mHandler.postDelayed({
                        mVM.getTaskDetails()
                    }, 3000)
                }
                2 -> {
                    //成功
                    mVM.taskResult.set(it.data)
                    hideLoading()
                }
                -1 -> {
                    //失败
                    hideLoading()
                }
            }
        }
        // Only a pending task (status 0 or 1) starts the polling loop; a finished task is shown as
        // it was passed in.
        if (mVM.taskResult.notN.status in 0..1) {
            //查询任务
            showLoading("生成中...", cancelable = true)
            mVM.getTaskDetails()
        }
    }

    inner class ClickProxy() {
        fun back() {
            finish()
        }

        fun toDownload() {
            // Reads the URL from the latest stored task, which is replaced when status 2 arrives.
            if (mVM.taskResult.notN.video.isNullOrEmpty()) {
                showToast(this@PeascodMotionVideoGenerateActivity, "视频地址无效")
                return
            }
            if (isDownloading) {
                showToast(this@PeascodMotionVideoGenerateActivity, "视频正在下载")
                return
            }
            showLoading("下载中...", cancelable = true)
            isDownloading = true
            FileDownloader.getInstance()
                .download(
                    mVM.taskResult.notN.video,
                    this@PeascodMotionVideoGenerateActivity,
                    Environment.DIRECTORY_MOVIES,
                    object : DownloadCallback {
                        // Progress is ignored; the loading dialog stays up until completion or
                        // error.
                        override fun onFileDownStatus(
                            status: Int,
                            task: Any?,
                            progress: Int,
                            soFarBytes: Long,
                            totalBytes: Long
                        ) {

                        }

                        override fun onDownLoadFilePath(downloadPath: String) {
                            hideLoading()
                            showToast(this@PeascodMotionVideoGenerateActivity, "视频已下载")
                            isDownloading = false
                        }

                        override fun error(exception: Exception?) {
                            hideLoading()
                            isDownloading = false
                        }
                    }
                )
        }
    }

    /**
     * Bound to the main looper, so the polling callbacks run on the UI thread.
     */
    private val mHandler by lazy { Handler(mainLooper) }
    override fun onDestroy() {
        GSYVideoManager.releaseAllVideos()
        // Drops pending 3-second polls so that no query fires after the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        GSYVideoManager.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }
}
