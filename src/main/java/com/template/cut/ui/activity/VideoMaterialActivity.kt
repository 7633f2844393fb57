/*
 * Shows the material for a home task passed in the intent, loads its video and audio URLs through
 * the view model, and lets VIP users download them all before picking media to edit. Downloads run
 * one at a time: downLoad handles one URL and then calls itself with the next index. The view
 * model's downloadedNum serves as both that list index and the progress count. isDownloading and
 * downloadFailed are shared across the chain and reset by the click that starts it. Once
 * downloadedNum equals downloadTotal, the same click opens the media picker, and the picked video
 * is forwarded to RenderVideoActivity; non-VIP users get an activation-code or VIP dialog instead.
 */
package com.template.cut.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.template.cut.BR
import com.bumptech.glide.Glide
import com.pelvovik.api.SdkEntry
import com.template.cut.R
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.HomeTaskState
import com.template.cut.base.MyVideoInfo
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.VideoMaterialActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.setStatusBarLightMode
import com.template.cut.reform.showToast
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.goToQuestionListActivity
import com.alvaza.base.http.MD5
import com.alvaza.base.lib.utils.CoreUtils
import imageloader.ImageLoaderConfig
import download.DownloadCallback
import download.FileDownloader
import java.io.File

class VideoMaterialActivity : BaseActivity() {

    /**
     * Guards against starting a second download chain. It is cleared when a chain completes, fails
     * at its last item, loses network or meets an empty URL, and onResume reads it to keep the
     * player paused meanwhile.
     */
    var isDownloading = false

    /**
     * Set when any URL in the current chain failed while the network was up. Completion then
     * reports failure and leaves downloadedNum one short of the list size, so the next click
     * downloads again.
     */
    private var downloadFailed = false

    /*activity级别ViewModel*/
    val mainAccountRequest: MainAccountRequest by lazy { getActivityScopeViewModel(MainAccountRequest::class.java) }


    private val TAG: String = "VideoMaterialActivity->"

    val mVM by viewModels<VideoMaterialViewModel>()

    /**
     * Lazy, so the cast of the base class's binding happens on first use rather than at
     * construction.
     */
    private val mBinding: VideoMaterialActivityBinding by lazy { binding as VideoMaterialActivityBinding }

    private var mEvent = ""

    private var dialog: AlertDialog? = null

    /**
     * Download queue holding all video URLs followed by all audio URLs. It is rebuilt on each
     * click and indexed by downloadedNum during a chain.
     */
    var mDownUrlList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLightMode(false)
        // Without a homeTask extra, setup stops here: no material is fetched and no observers are
        // registered.
        val homeTask = intent.getParcelableExtra<HomeTaskState>("homeTask") ?: return
        mEvent = intent.getStringExtra("event") ?: ""
        Log.e(TAG, "onCreate: $homeTask")
        mVM.goodsData.set(homeTask)
        mVM.downloadTotal.set(20)//sign:写死的初始值，获取素材后会更新
        ImageLoaderConfig.display(
            Glide.with(this),
            mBinding.ivAnimated,
            R.drawable.animated,
            0
        )//sign:加载gif动图
        if (homeTask.video.isNullOrEmpty()) showToast(this, "无视频地址")//sign:视频地址为空
        if (mVM.goodsData.get() != null) mVM.getGoodsMaterial()
        // Replaces the placeholder total with the real count, e.g. 2 videos and 1 audio give 3.
        // That matches the size of the queue downloadAllMaterial builds from these same lists.
        mVM.goodsMaterialResult.observe(this) {//sign:获取素材
            it.data?.let { goods ->
                mVM.downloadTotal.set(goods.videos.size + goods.audios.size)
                mVM.videoList.set(goods.videos.map {
                    it.url
                })
                mVM.audioList.set(goods.audios.map {
                    it.url
                })
            }
        }
        mVM.cdkResult.observe(this) {//sign:激活码
            // Success needs both a successful status and a result of "success"; anything else
            // shows the status content as a toast.
            if (it.status.success && it.data.result == "success") {
                dialog?.dismiss()
                showToast(this, "激活码激活成功，欢迎使用")
                // Sets vipGrade to 1 on the cached user info and writes it back, then signals
                // listeners and requests fresh account data.
                val get = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
                get?.vipGrade = 1
                mmkv.encode("userInfoBean", get)
                mainAccountRequest.notifyUserInfo.postValue(true)
                mainAccountRequest.requestMyInfo()
            } else {
                showToast(this, it.status.content)
            }
        }
    }

    override fun setFloatingViewClick() {
        // When the firstJump flag is stored, the floating view opens ConsultActivity with isHome
        // set instead of using the base behaviour.
        if (mmkv.decodeBool("firstJump", false))
            gotoActivity<ConsultActivity>("isHome" to true)
        else
            super.setFloatingViewClick()
    }


    override fun onDestroy() {
        dialog?.dismiss()
        mBinding.videoPlayer.release()
        super.onDestroy()
    }


    /**
     * Binds the view model as viewModel and a ClickProxy as click, so the layout's handlers call
     * into ClickProxy.
     */
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(
            R.layout.video_material_activity,
            BR.viewModel,
            mVM
        )
            .addBindinParam(BR.click, ClickProxy())

    //点击事件
    inner class ClickProxy {
        // If a chain is already running it only shows a toast, and with an empty queue it does
        // nothing. When every item was counted as downloaded it opens the media picker. Otherwise
        // it starts a new chain from index 0 inside checkPermission's block.
        fun downloadAllMaterial(type: Int) {
            if (isVip()) {
                if (isDownloading) {
                    showToast(this@VideoMaterialActivity, "正在下载请稍等")
                    return
                }
                mDownUrlList.clear()
                mDownUrlList.addAll(
                    mVM.videoList.notN as MutableCollection<out String>
                )
                mDownUrlList.addAll(
                    mVM.audioList.notN as MutableCollection<out String>
                )
                if (mDownUrlList.isEmpty()) return
                // Example with 3 URLs: a clean chain leaves downloadedNum at 3, equal to
                // downloadTotal 3, so the picker opens. A chain with a failure leaves 2, so this
                // takes the download branch again.
                if (mVM.downloadedNum.notN == mVM.downloadTotal.notN) {
                    SdkEntry.selectMediaNew(
                        this@VideoMaterialActivity,
                        Constants.CODE_CUSTOM,
                        mVM.goodsData.notN.title
                    )
                } else {
                    checkPermission {
                        isDownloading = true
                        // type 1 resets only the video counter and type 2 only the audio counter,
                        // while downloadedNum is reset for every new chain.
                        if (type==1){
                            mVM.videoNum.set(0)
                        }
                        if (type==2){
                            mVM.audioNum.set(0)
                        }
                        mVM.downloadedNum.set(0)
                        downloadFailed = false
                        downLoad(mDownUrlList[0])
                    }

                }
            } else {
                // On the toutiao_qw channel the activation-code dialog is shown. Other channels
                // get the VIP dialog, whose first callback opens VipActivity and whose second does
                // nothing.
                if ("toutiao_qw" == getRealChannel()) {
                    CdkDialog(mActivity!!).show(supportFragmentManager)
                } else {
                    VipDialog(mActivity!!, {
                        this@VideoMaterialActivity.gotoActivity<VipActivity>()
                    }, {}).show(supportFragmentManager)
                }
            }
        }

        fun emptyClick() {
            Log.i(TAG, "emptyClick")
        }

        fun back() {
            // With firstJump stored, back goes to MainActivity and closes this screen; otherwise
            // normal back navigation runs.
            if (this@VideoMaterialActivity.mmkv.decodeBool("firstJump", false)) {
                this@VideoMaterialActivity.gotoActivity<MainActivity>()
                this@VideoMaterialActivity.finish()
            } else {
                this@VideoMaterialActivity.onBackPressed()
            }
        }

        //常见问题列表
        fun toQuestionHelp() {
            goToQuestionListActivity(this@VideoMaterialActivity, this@VideoMaterialActivity.isLogin(), 1)
        }
    }

    /**
     * Handles the URL at index downloadedNum. A file already at the target path counts as done
     * without a request; otherwise FileDownloader fetches it into the Movies directory. Each path
     * short of the last index increments downloadedNum and calls downLoad with the next URL, so
     * the chain advances only from these branches.
     */
    fun downLoad(url: String) {
        // Stops the chain when the activity is closing, so no further URLs are requested.
        if (isFinishing) return
        mVM.loadingShow.set(true)
        // An empty URL gives no target file; loading is hidden and the chain ends with
        // downloadedNum left where it was.
        val videoUrlFormatFile = getVideoUrlFormatFile(url) ?: run {
            mVM.loadingShow.set(false)
            isDownloading = false
            return
        }
        if (videoUrlFormatFile.exists()) {
            changeMaterialNum(url)
            Log.e(TAG, "重复: ${mVM.downloadedNum.notN}")
            // The last index is size - 1, so reaching it means every entry was handled.
            // downloadedNum is then set to the full size when no entry failed, which makes it
            // equal downloadTotal when the lists match. The next click then opens the media
            // picker instead of downloading again.
            if (mVM.downloadedNum.notN >= mDownUrlList.size - 1) {
                mVM.downloadedNum.set(if (downloadFailed) mDownUrlList.size - 1 else mDownUrlList.size)
                mVM.loadingShow.set(false)
                isDownloading = false
                showToast(
                    this@VideoMaterialActivity,
                    if (downloadFailed) "素材下载失败，请重试" else "素材下载完成"
                )
            } else {
                // Moves to the next index; for a cached file this recursion happens synchronously
                // within the same call.
                var num = mVM.downloadedNum.notN
                num += 1
                mVM.loadingShow.set(true)
                mVM.downloadedNum.set(num)
                downLoad(mDownUrlList[num])
            }
        } else {
            FileDownloader.getInstance().download(
                url,
                this@VideoMaterialActivity,
                Environment.DIRECTORY_MOVIES,
                object : DownloadCallback {
                    override fun error(e: java.lang.Exception?) {
                        // With no network the chain stops where it is, and isDownloading is
                        // cleared so a later click can retry.
                        if (CoreUtils.checkNetworkInfo(this@VideoMaterialActivity) == 0) {
                            showToast(
                                this@VideoMaterialActivity,
                                "当前网络不可用，请恢复网络后重试"
                            )
                            mVM.loadingShow.set(false)
                            isDownloading = false
                        } else {
                            // When the last item fails, downloadedNum is lowered by one, e.g. 2 to
                            // 1 with 3 URLs. It then cannot equal downloadTotal, so the next click
                            // downloads again.
                            if (mVM.downloadedNum.notN >= mDownUrlList.size - 1) {
                                mVM.loadingShow.set(false)
                                mVM.downloadedNum.set(mVM.downloadedNum.notN - 1)
                                isDownloading = false
                                showToast(
                                    this@VideoMaterialActivity,
                                    "素材下载失败，请重试"
                                )
                            } else {
                                // A failure before the last item is recorded and the chain
                                // continues with the next URL, so one bad URL does not stop the
                                // rest.
                                downloadFailed = true
                                var num = mVM.downloadedNum.notN
                                num += 1
                                mVM.loadingShow.set(true)
                                mVM.downloadedNum.set(num)
                                downLoad(mDownUrlList[num])
                            }
                        }
                    }

                    // Progress is ignored; only loadingShow tells the UI that a download is in
                    // progress.
                    override fun onFileDownStatus(
                        p0: Int,
                        p1: Any?,
                        p2: Int,
                        p3: Long,
                        p4: Long
                    ) {
                    }

                    override fun onDownLoadFilePath(
                        downloadPath: String
                    ) {
                        Log.e(TAG, "onDownLoadFilePath: $downloadPath")
                        // Counts the finished file by type, then finishes the chain or moves on
                        // exactly as the cached-file branch does.
                        changeMaterialNum(url)
                        if (mVM.downloadedNum.notN >= mDownUrlList.size - 1) {
                            mVM.loadingShow.set(false)
                            mVM.downloadedNum.set(if (downloadFailed) mDownUrlList.size - 1 else mDownUrlList.size)
                            isDownloading = false
                            showToast(
                                this@VideoMaterialActivity,
                                if (downloadFailed) "素材下载失败，请重试" else "素材下载完成"
                            )
                        } else {
                            var num = mVM.downloadedNum.notN
                            num += 1
                            mVM.loadingShow.set(true)
                            mVM.downloadedNum.set(num)
                            downLoad(mDownUrlList[num])
                        }
                        Log.e(TAG, "下载: ${mVM.downloadedNum.notN}")
                    }
                }
            )
        }
    }

    /**
     * A URL in both lists counts only as video, and one in neither changes no counter.
     */
    fun changeMaterialNum(url: String) {
        if (mVM.videoList.notN.contains(url)) {
            mVM.videoNum.set(mVM.videoNum.notN + 1)
        } else if (mVM.audioList.notN.contains(url)) {
            mVM.audioNum.set(mVM.audioNum.notN + 1)
        }
    }

    /**
     * The target lies under the external storage root plus Movies, named by the MD5 of the URL and
     * the text after its last dot. For example, a URL ending in clip.mp4 becomes the hash followed
     * by .mp4. With no dot, lastIndexOf gives -1 and the whole URL becomes the suffix.
     */
    fun getVideoUrlFormatFile(url: String): File? {
        if (url.isNotEmpty()) {
            val suffix = url.substring(url.lastIndexOf(".") + 1)
            val formatFileName = MD5.getMD5(url) + "." + suffix
            return File(
                Environment.getExternalStorageDirectory().absolutePath
                        + "/" + Environment.DIRECTORY_MOVIES,
                formatFileName
            )
        } else {
            showToast(this@VideoMaterialActivity, "暂无视频地址")
            return null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Continues only for an OK result from the picker started with CODE_CUSTOM and a non-empty
        // videoPath. The path goes to RenderVideoActivity along with a copy of the goods data, and
        // this screen finishes.
        if (requestCode == Constants.CODE_CUSTOM && resultCode == Activity.RESULT_OK && data != null) {
            val path = data.getStringExtra("videoPath") ?: ""
            Log.e(TAG, "onActivityResult: $path")
            if (path.isEmpty()) return
            val params = arrayOf<Pair<String, Any?>>(
                "isProTem" to false,
                "renderVideoPath" to path,
                "mVideoInfo" to MyVideoInfo(
                    2,
                    (path),
                    mVM.goodsData.notN.title,
                    "",
                    false,
                    false,
                    false,
                    1,
                    0
                ),
                "renderVideoDetails" to mVM.goodsData.notN.copy())
//                    单视频跳转剪辑
            gotoActivity<RenderVideoActivity>(*params)
            finish()
        }
    }


    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the player paused while a chain is running; playback resumes on a later onResume
        // once downloading has ended.
        if (!isDownloading) mBinding.videoPlayer.onVideoResume()
    }

    /**
     * Shown when storage permission is refused, explaining that editing needs it to save videos
     * locally.
     */
    override fun permissionFail() {
        showToast(
            this, "使用视频剪辑功能需要确保存储权限的正常使用," +
                    "方便剪辑视频保存到本地"
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key-down and applies the same firstJump rule as ClickProxy.back; other
        // keys go to the base handler.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (this@VideoMaterialActivity.mmkv.decodeBool("firstJump", false)) {
                this@VideoMaterialActivity.gotoActivity<MainActivity>()
                finish()
            } else {
                onBackPressed()
            }
            true
        } else super.onKeyDown(keyCode, event)
    }
}
