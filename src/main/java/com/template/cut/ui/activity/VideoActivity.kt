/*
 * Shows a preview video for the task passed in the intent and lets a member either only download
 * that video or download it and open the editor. The click handlers in ClickProxy check
 * membership, set isOnlyDownload and request a storage permission. When the base class reports the
 * grant through permissionSuccess, downLoad runs and reuses a local copy or starts a download,
 * then shows a toast or calls synthesis. synthesis wraps the file in one scene and opens
 * VideoGenerationActivity. The lifecycle callbacks drive the player only by setting the ijk flags
 * on videoStates, and the stored "firstJump" flag changes where back navigation goes.
 */
package com.template.cut.ui.activity

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.HomeTaskState
import com.template.cut.databinding.ActivityVideoBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.setStatusBarLightMode
import com.template.cut.reform.showToast
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.sendTalkingDataEvent
import com.alvaza.VirtualVideo
import com.alvaza.base.http.MD5
import com.alvaza.exception.InvalidArgumentException
import com.alvaza.models.MediaObject
import com.alvaza.models.Scene
import download.DownloadCallback
import download.DownloadConfig
import download.FileDownloader
import java.io.File

class VideoActivity : BaseActivity() {
    private val videoStates: VideoStates by viewModels()
    private var mEvent = ""
    /**
     * Set by a click handler before the permission request and read by downLoad after the grant,
     * so it records which button started the flow.
     */
    private var isOnlyDownload: Boolean = false

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_video, BR.videoStates, videoStates)
            .addBindinParam(BR.clickProxy, ClickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLightMode(false)
        // Without a "homeTask" extra, onCreate returns early, and cover, videoNeedData and the
        // player start flag are never set.
        val homeTaskState = intent.getParcelableExtra<HomeTaskState>("homeTask") ?: return
        mEvent = intent.getStringExtra("event") ?: ""
        val goodsCover = intent.getStringExtra("goodsCover")
        // A non-empty "goodsCover" extra takes priority over the task's own cover.
        videoStates.cover.set(if (goodsCover.isNullOrEmpty()) homeTaskState.cover else goodsCover)
        videoStates.videoNeedData.set(homeTaskState)
        videoStates.ijkStart.set(true)
        // After 3000 ms the default layout is replaced by the popup layout; the isFinishing check
        // skips touching the views of an activity that is already closing.
        Handler().postDelayed({
            if (!isFinishing) {
                val binding = binding as ActivityVideoBinding
                binding.layoutPopup.visibility = View.VISIBLE
                binding.layoutDefault.visibility = View.GONE
            }
        }, 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        videoStates.ijkDestory.set(true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // When "firstJump" is true, back opens MainActivity and finishes this screen instead
            // of normal back handling. Returning true consumes the key, and ClickProxy.back uses
            // the same rule.
            if (mmkv.decodeBool("firstJump", false)) {
                gotoActivity<MainActivity>()
                finish()
            } else {
                onBackPressed()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, which sets ijkStart again; onCreate also sets ijkStart for the
        // first start.
        videoStates.ijkStop.set(true)
    }

    override fun onResume() {
        super.onResume()
        videoStates.ijkStart.set(true)
    }

    override fun setFloatingViewClick() {
        if (mmkv.decodeBool("firstJump", false)) {
            gotoActivity<ConsultActivity>("isHome" to true)
        } else {
            super.setFloatingViewClick()
        }
    }

    fun gotoTaskDetails() {
        gotoActivity<TaskDetailsActivity>("homeTaskStates" to videoStates.videoNeedData.notN)
    }

    inner class ClickProxy {
        fun goDetails() {
        }

        fun editVideo() {
            if (isVip()) {
                isOnlyDownload = false
                // On Android Q and above the read permission is requested, and on older versions
                // the write permission; the result arrives through permissionSuccess or
                // permissionFail.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    _requestPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                }else{
                    _requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            } else {
                // Non-members on the "toutiao_qw" channel get CdkDialog. Everyone else gets
                // VipDialog, whose first action opens VipActivity and whose second does nothing.
                if (getRealChannel() == "toutiao_qw") {
                    val dialog = CdkDialog(mActivity!!)
                    dialog.show(supportFragmentManager)
                } else {
                    val dialog = VipDialog(mActivity!!, { gotoActivity<VipActivity>() }, {})
                    dialog.show(supportFragmentManager)
                }
            }
        }

        fun back() {
            if (mmkv.decodeBool("firstJump", false)) {
                gotoActivity<MainActivity>()
                finish()
            } else {
                onBackPressed()
            }
        }

        //布局取消
        fun layoutCancel(){
            // Undoes the delayed swap made in onCreate and shows the default layout again.
            val binding = binding as ActivityVideoBinding
            binding.layoutDefault.visibility = View.VISIBLE
            binding.layoutPopup.visibility = View.GONE
        }

        //仅下载
        fun onlyDownloadVideo(){
            if (isVip()) {
                isOnlyDownload = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    _requestPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                }else{
                    _requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            } else {
                // Unlike editVideo, this path shows a toast before the dialog.
                showToast("您还不是会员，成为会员免费下载")
                if (getRealChannel() == "toutiao_qw") {
                    val dialog = CdkDialog(mActivity!!)
                    dialog.show(supportFragmentManager)
                } else {
                    val dialog =
                        VipDialog(mActivity!!, { gotoActivity<VipActivity>() }, {})
                    dialog.show(supportFragmentManager)
                }
            }
        }
    }

    override fun permissionSuccess() {
        downLoad()
    }

    override fun permissionFail() {
        showToast("使用视频剪辑功能需要确保存储权限的正常使用,方便剪辑视频保存到本地")
    }

    private fun downLoad() {
        // The local name is the MD5 of the URL plus the text after the last dot. For example,
        // ".../clip.mp4" gives "<md5>.mp4". A null URL becomes "", which gives an empty suffix.
        val video = videoStates.videoNeedData.notN.video ?: ""
        val suffix = video.substring(video.lastIndexOf(".") + 1)
        val name = MD5.getMD5(video) + "." + suffix

        val path =
            Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_MOVIES
        val file = File(path, name)
        //文件存在直接执行下面流程
        if (file.exists()) {
            hideLoading()
            if (isOnlyDownload) {
                showToast("视频已下载")
            } else {
                val filePath: String = file.absolutePath
                synthesis(filePath)
            }
            return
        }

        val cacheFile = File(DownloadConfig.getInstance().getSaveDir(), name)
        //文件存在直接执行下面流程
        if (cacheFile.exists() && !isOnlyDownload) {
            val filePath: String = cacheFile.absolutePath
            synthesis(filePath)
            return
        }

        showLoading("下载中...", true)
        if (isOnlyDownload) {
            // Only-download uses the overload that takes this activity; the editing branch below
            // uses the overload with two boolean flags.
            FileDownloader.getInstance().download(video, this, Environment.DIRECTORY_MOVIES,
                object : DownloadCallback {
                    override fun onFileDownStatus(status: Int, o: Any?, index: Int, speed: Long, current: Long) {
                    }

                    override fun onDownLoadFilePath(path: String) {
                        hideLoading()
                        showToast("视频已下载")
                        // The flag is cleared only on success; after an error it keeps its value
                        // until the next click sets it again.
                        isOnlyDownload = false
                    }

                    override fun error(e: Exception?) {
                        hideLoading()
                    }
                })
        } else {
            FileDownloader.getInstance().download(video, Environment.DIRECTORY_MOVIES, true, true,
                object : DownloadCallback {
                    override fun onFileDownStatus(status: Int, o: Any?, index: Int, speed: Long, current: Long) {
                    }

                    override fun onDownLoadFilePath(path: String) {
                        hideLoading()
                        synthesis(path)
                    }

                    // An error only ends loading, with no message to the user.
                    override fun error(e: Exception?) {
                        hideLoading()
                    }
                })
        }
    }

    //视频合成剪辑
    private fun synthesis(path: String) {
        try {
            val arrayScene = ArrayList<Scene>()
            // One MediaObject from the local path becomes the single scene in the list passed to
            // the editor.
            val mediaObject = MediaObject(this, path)
            val scene = VirtualVideo.createScene()
            scene.addMedia(mediaObject)
            arrayScene.add(scene)
            sendTalkingDataEvent(this, "Clip_with_goods_click")
            // The editor gets the scene list, the task, the event string and the "category" extra,
            // which defaults to 0.
            gotoActivity<VideoGenerationActivity>(
                "arrayScene" to arrayScene,
                "homeTaskStates" to videoStates.videoNeedData.notN,
                "event" to mEvent,
                "category" to intent.getIntExtra("category", 0),
            )
            // When "firstJump" is false this screen closes after launching the editor; otherwise
            // it stays in the back stack.
            if (!mmkv.decodeBool("firstJump", false)) {
                finish()
            }
        } catch (e: InvalidArgumentException) {
            showToast("不支持的视频路径:${videoStates.videoNeedData.notN.video}")
        }
    }
}
