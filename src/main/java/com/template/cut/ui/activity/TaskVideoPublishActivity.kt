/*
 * Shows a task's video and publishes it through the DouYin open API, acting as the screen for
 * TaskVideoPublishViewModel. The task is read from the intent and the video info is fetched when
 * the view model is set up, and the share result arrives later through the app-scope
 * AppViewModel.dyShare. Tapping publish walks a chain: the video info must be loaded, no download
 * may be running, and the user must be a member. After that a storage permission is requested, the
 * video is downloaded or reused from cache, and it is handed to the share request.
 */
package com.template.cut.ui.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.template.cut.BR
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.ShareParam
import com.bytedance.sdk.open.aweme.base.TitleObject
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.template.cut.R
import com.template.cut.app.AppViewModel
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.TaskChildBean
import com.template.cut.databinding.TaskVideoPublishActivityBinding
import com.template.cut.reform.showToast
import com.alvaza.base.http.MD5
import download.DownloadCallback
import download.FileDownloader
import java.io.File
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory

class TaskVideoPublishActivity : BaseActivity() {

    private val mBinding by lazy { binding as TaskVideoPublishActivityBinding }
    private val mVM: TaskVideoPublishViewModel by viewModels()

    private var isReGet = false

    override fun initViewModel() {
        super.initViewModel()
        // The cast fails if the intent lacks a TaskChildBean under "taskChild", so callers must
        // always supply it.
        val taskChildInfo = intent.getSerializableExtra("taskChild") as TaskChildBean
        mVM.taskChildBean.set(taskChildInfo)
        mVM.getTaskVideo()
        mVM.videoResult.observe(this, Observer {
            // A response with null data leaves videoBean at the view model's empty placeholder.
            it.data?.let {
                mVM.videoBean.set(it)
            }

        })
    }

    private lateinit var appViewModel: AppViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading mBinding runs the lazy cast now, so a wrong binding type fails at creation and
        // not on first use.
        mBinding
        appViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
        appViewModel.dyShare.observe(this, Observer {
            // The message starts empty and only known codes add text, so an unlisted errorCode
            // with an unlisted sub-code shows an empty toast.
            var errorMsg = ""
            when (it.errorCode) {
                0 -> errorMsg = "发布成功"
                -2 -> errorMsg = "用户手动取消，"
                -1 -> errorMsg = "未知错误，"
                -3 -> errorMsg = "发送失败，"
                -5 -> errorMsg = "文件解析错误，"
                -4 -> errorMsg = "第三方未获取分享权限或获取权限失败，"
            }
            // Detail text is added only on failure; for example, errorCode -2 with subErrorCode
            // 20013 gives the cancel prefix followed by the cancelled-publish text.
            if (it.errorCode != 0) {
                when (it.subErrorCode) {
                    20003 -> errorMsg += "授权失败/无权限 或者应用包名与官网填写不对应"
                    20002 -> errorMsg += "无效请求参数"
                    20008 -> errorMsg += "分享图文不支持"
                    20007 -> errorMsg += "视频不支持"
                    20011 -> errorMsg += "视频尺寸或比例不支持"
                    20012 -> errorMsg += "视频格式不支持（要求mp4）"
                    20010 -> errorMsg += "解析媒体资源失败，包含图片,视频 或者正在发布另一次分享"
                    20004 -> errorMsg += "用户手动取消登录"
                    20005 -> errorMsg += "用户未授权使用相册"
                    20006 -> errorMsg += "请求授权时网络出错"
                    20018 -> errorMsg += "无效的用户"
                    20017 -> errorMsg += "无效的链接"
                    20013 -> errorMsg += "用户手动取消发布"
                    20015 -> errorMsg += "用户存为草稿"
                    22001 -> errorMsg += "不支持的分辨率 android 独有"

                }
            }
            showToast(errorMsg)
        })

    }

    /**
     * Set while a download runs and cleared in both download callbacks, so toDY rejects repeat
     * taps in the meantime.
     */
    private var isDownloading = false

    override fun onDestroy() {
        mBinding.videoPlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        mBinding.videoPlayer.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onVideoResume()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.task_video_publish_activity,
            BR.vm,
            mVM
        )
            .addBindinParam(BR.click, ClickProxy())
    }

    inner class ClickProxy {
        fun back() {
            finish()
        }

        /**
         * Checks run in order: a missing response first, then a running download, then membership.
         */
        fun toDY() {
            // After one refetch has been tried, further taps only show the error while no response
            // has arrived.
            if (isReGet && mVM.videoResult.value == null) {
                showToast("重新获取资源失败，请退出页面重新进入或联系您的企业微信客服")
                return
            }
            // A non-null videoResult does not ensure non-null data; only a missing response
            // triggers the refetch.
            if (mVM.videoResult.value == null) {
                mVM.getTaskVideo()
                isReGet = true
                showToast("视频资源获取失败，正在重新获取")
                return
            }
            if (isDownloading) {
                showToast("视频资源正在下载...")
                return
            }

            if (isVip()) {
                // The permission is picked by SDK level, and on grant permissionSuccess starts
                // downLoad.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    _requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    _requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }


            } else {
                showToast("您还不是会员")
            }

        }

    }

    /**
     * Builds a cache name from the URL: for ".../clip.mp4" the extension is "mp4" and the name is
     * the MD5 of the URL plus ".mp4". A URL with no dot uses the whole URL as the extension.
     */
    private fun downLoad() {
        val previewUrl = mVM.videoBean.notN.url ?: ""
        val mime = previewUrl.substring(previewUrl.lastIndexOf(".") + 1)
        val fileName = MD5.getMD5(previewUrl) + "." + mime
        val wFile =
            File(Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_MOVIES, fileName)
        // A file from an earlier download is reused, so the network step is skipped.
        if (wFile.exists()) {
            hideLoading()
            publishToDY(wFile.absolutePath)
            return
        }
        isDownloading = true
        showLoading("正在下载...", true)
        FileDownloader.getInstance().download(previewUrl,
            this,
            Environment.DIRECTORY_MOVIES,
            object : DownloadCallback {
                override fun onFileDownStatus(
                    state: Int,
                    tag: Any?,
                    progress: Int,
                    downloaded: Long,
                    total: Long
                ) {
                } //不做处理

                override fun onDownLoadFilePath(downloadPath: String) {
                    isDownloading = false
                    hideLoading()
                    Log.e("onDownLoadFilePath->", "下载路径: " + downloadPath)

                    showToast("视频已下载")
                    // Publishes wFile, the same path that the cache check above looks for.
                    publishToDY(wFile.absolutePath)
                }

                // On failure the flag and loading dialog are cleared with no message, so the user
                // can tap again.
                override fun error(e: Exception?) {
                    isDownloading = false
                    hideLoading()
                }
            })
    }

    override fun permissionSuccess() {
        downLoad()
    }

    fun publishToDY(path: String) {
        val douyinOpenApi = DouYinOpenApiFactory.create(this)
        val shareRequest = Share.Request()
        // videoResult is non-null here because toDY returns early when it is null.
        val title = mVM.videoResult.value!!.data.title
        // The title block and newShare are set only when a title exists; otherwise only the media
        // is sent.
        if (!title.isNullOrEmpty()) {
            shareRequest.newShare = true
            val shareParam = ShareParam()
            val titleObject = TitleObject()
            titleObject.title = title
            shareParam.titleObject = titleObject
            shareRequest.shareParam = shareParam
        }
        val videoObject = VideoObject()
        val videoPaths: ArrayList<String> = ArrayList()
        videoPaths.add(path)
        videoObject.mVideoPaths = videoPaths
        val mediaContent = MediaContent()
        mediaContent.mMediaObject = videoObject
        shareRequest.mMediaContent = mediaContent
        // Opening the publish page directly is requested only when the app is installed.
        if (douyinOpenApi.isAppInstalled()) {
            shareRequest.shareToPublish = true
        }
        douyinOpenApi.share(shareRequest)
        // Progress is submitted right after the request is sent, without waiting for the dyShare
        // result.
        mVM.submitPublishTask()
    }
}
