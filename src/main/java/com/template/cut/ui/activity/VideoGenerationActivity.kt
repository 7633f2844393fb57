/*
 * Lets the user choose a video source and then starts a cut, either straight to a result screen or
 * through the picture-in-picture editor. Without a passed-in scene list, a ViewPager2 holds two
 * fragments, one per source tab. With one, the tabs are hidden and a single fragment is shown. The
 * ClickProxy handlers check VIP status, read the video info from the current fragment and ask the
 * view model for the remaining count. The countResult and updCountResult observers, together with
 * onActivityResult for request 987, then move on to startGenerationVideo or a result activity.
 * mVideoInfo, clickPIP, pipStr and mCurrentChildType carry the state between these steps.
 */
package com.template.cut.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.template.cut.BR

import com.pelvovik.activity.EditActivity
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.HomeTaskState
import com.template.cut.base.MyVideoInfo
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.ActivityVideoGenerationBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.ui.fragment.VideoGenerationFragment
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.sendTalkingDataEvent
import com.alvaza.VirtualVideo
import com.alvaza.base.http.MD5
import com.alvaza.models.MediaObject
import com.alvaza.models.Scene

import download.DownloadCallback
import download.FileDownloader

import java.io.File

/**
 *  -> 视频合成
 */
class VideoGenerationActivity : BaseActivity() {
    private val TAG = "VideoGenerationActivity->"
    /**
     * Supplies the LiveData observed in onCreate (count, count update, activation code, generation
     * state) and holds the chosen scale and home task.
     */
    private val mVM: VideoGenerationViewModel by viewModels()
    /**
     * Assigned in onCreate before any observer can fire; it is used only after an activation code
     * succeeds, to refresh the user info.
     */
    lateinit var mainAccountRequest: MainAccountRequest
    /**
     * Holds the pager pages, which are indexed by mCurrentChildType; startCutting and toAddPIP
     * cast the current entry to VideoGenerationFragment.
     */
    private val fragmentList = ArrayList<Fragment>()
    private val mBinding: ActivityVideoGenerationBinding by lazy {
        binding as ActivityVideoGenerationBinding
    }
    /**
     * Scenes passed in under "arrayScene"; when non-empty, the screen runs in single-fragment mode
     * and the scene branch of startGenerationVideo uses them.
     */
    private var sceneList = ArrayList<Scene>()
    /**
     * Set by startCutting/toAddPIP before any count request, and read with !! by the observers,
     * onActivityResult and startGenerationVideo, so those paths rely on it being non-null.
     */
    var mVideoInfo: MyVideoInfo? = null
    private var dialog: AlertDialog? = null
    /**
     * Binds the layout to the view model and exposes a ClickProxy to the layout as clickProxy,
     * which is how the button handlers below are reached.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_video_generation, BR.generationViewModel, mVM)
            .addBindinParam(BR.clickProxy, ClickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableArrayListExtra<Scene>("arrayScene")?.let { sceneList.addAll(it) }
        mainAccountRequest = getActivityScopeViewModel(MainAccountRequest::class.java)
        // An empty toolKey makes startGenerationVideo fall back to the default
        // "Start_editing_click" event.
        mEvent = intent.getStringExtra("toolKey") ?: ""

        fragmentList.clear()
        mBinding.apply {
            // Pages 0 and 1 line up with the tvVideoLink and tvVideoLocal tabs that
            // changeVideoType highlights; the single-fragment mode hides both tabs because there
            // is nothing to switch to.
            if (sceneList.isEmpty()) {
                fragmentList.add(VideoGenerationFragment.newInstance(0))
                fragmentList.add(VideoGenerationFragment.newInstance(1))
            } else {
                tvVideoLink.visibility = View.GONE
                tvVideoLocal.visibility = View.GONE
                fragmentList.add(VideoGenerationFragment.newInstance(2))
                // The caller must supply a HomeTaskState under "homeTaskStates" in this mode,
                // since the cast to a non-null type throws if the extra is absent.
                mVM.homeTask.set(intent.getParcelableExtra<Parcelable>("homeTaskStates") as HomeTaskState)
            }

            // Returns the prebuilt instances from fragmentList instead of creating new ones, so
            // position N is always fragmentList[N].
            vp.adapter = object : FragmentStateAdapter(this@VideoGenerationActivity) {
                override fun getItemCount(): Int = fragmentList.size
                override fun createFragment(position: Int): Fragment = fragmentList[position]
            }
            // Keeps mCurrentChildType in step with swipes. In single-fragment mode the only
            // position is 0 while sceneList is non-empty, so startGenerationVideo skips both the
            // link and local branches and takes the scene branch.
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    ClickProxy().changeVideoType(position)
                }
            })
        }
        mVM.generationState.observe(this) {
            it?.run {
                // A generation state of 2 disables the start button; other values leave it as it
                // is.
                if (2 == this) {
                    mBinding.startCutting.isEnabled = false
                }
            }
        }
        // Compares the remaining count with the cost of the chosen video. For example, times 5 and
        // count 3 proceeds, while times 2 and count 3 shows the not-enough-times toast. A PIP run
        // opens the editor first and is charged later in onActivityResult; a normal run is charged
        // at once.
        mVM.countResult.observe(this) {
            if (it.status.success) {
                val times = it.data.times
                if (times >= mVideoInfo!!.count)
                    if (clickPIP) {
                        startGenerationVideo(true)
                    } else {
                        mVM.updateGenerationCount(mVideoInfo!!.count)
                    }
                else
                    showToast(this@VideoGenerationActivity, "视频剩余剪辑次数不足")
            }
        }
        // Runs after the count has been deducted. A PIP run goes to a result screen with the
        // editor output, using the single-result screen when a home task is set. A normal run
        // continues into startGenerationVideo.
        mVM.updCountResult.observe(this) {
            if (it.status.success) {
                if (clickPIP) {
                    if (mVM.homeTask.get() != null) {
                        gotoActivity<VideoCuttingSingleResultActivity>("pipJson" to pipStr, "mVideoInfo" to mVideoInfo!!, "homeTaskStates" to mVM.homeTask.notN)
                    } else {
                        gotoActivity<VideoCuttingResultActivity>("pipJson" to pipStr, "mVideoInfo" to mVideoInfo!!)
                    }
                } else {
                    startGenerationVideo()
                }
            }
        }
        // Index 0 into scaleArray, which is the 1:1 ratio, unless the user changes it.
        mVM.scale.value = 0
        mVM.cdkResult.observe(this) {
            // On success the VIP grade is written to the cached user object in mmkv right away,
            // and a full user-info refetch is then requested so the rest of the app picks up the
            // change.
            if (it.status.success && it.data.result == "success") {
                if (null != dialog) dialog!!.dismiss()
                showToast(this@VideoGenerationActivity, "激活码激活成功，欢迎使用")
                val userInfo = mmkv.getObject<UserInfoState>("userInfoBean", UserInfoState::class.java)
                userInfo?.vipGrade = 1
                mmkv.putObject("userInfoBean", userInfo)
                mainAccountRequest.notifyUserInfo.postValue(true)
                mainAccountRequest.requestMyInfo()
            } else {
                showToast(this@VideoGenerationActivity, it.status.content)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only the editor launched by selectMediaPIP with request code 987 that returns
        // RESULT_PIP with data; the "path" extra becomes pipStr for the result screens.
        if (requestCode == 987 && resultCode == EditActivity.RESULT_PIP && data != null) {
            Log.e(TAG, "onActivityResult: ${data.getStringExtra("path")}")
            pipStr = ""
            pipStr = data?.getStringExtra("path") ?: ""

            // VIP users are charged here, and updCountResult (clickPIP is true) then opens the
            // result screen; other users go there directly.
            if (isVip()) {
                mVM.updateGenerationCount(mVideoInfo!!.count)
            } else {
                if (mVM.homeTask.get() != null) {
                    gotoActivity<VideoCuttingSingleResultActivity>("pipJson" to pipStr, "mVideoInfo" to mVideoInfo!!, "homeTaskStates" to mVM.homeTask.notN)
                } else {
                    gotoActivity<VideoCuttingResultActivity>("pipJson" to pipStr, "mVideoInfo" to mVideoInfo!!)
                }
            }
        }
    }

    override fun onDestroy() {
        // Dismisses any dialog that is still showing before the activity's window is destroyed.
        if (dialog != null) dialog!!.dismiss()
        dialog = null
        super.onDestroy()
    }

    /**
     * Click targets bound from the layout; its methods use the activity's fields, because it is an
     * inner class.
     */
    inner class ClickProxy {
        /**
         * The selected tab gets 16sp text, the darker color and a bottom label drawable (index 3).
         * The other tab gets 15sp, the lighter color and index 4, which matches no slot in
         * setDrawableIcon and so clears its drawables.
         */
        fun changeVideoType(type: Int) {
            mCurrentChildType = type
            mBinding.apply {
                vp.setCurrentItem(mCurrentChildType, true)
                tvVideoLink.setTextColor(Color.parseColor(if (type == 0) "#FF657292" else "#ffb4bbcb"))
                tvVideoLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (type == 0) 16f else 15f)
                tvVideoLink.setDrawableIcon(R.drawable.shape_video_type_label, if (type == 0) 3 else 4)
                tvVideoLocal.setTextColor(Color.parseColor(if (type == 1) "#FF657292" else "#ffb4bbcb"))
                tvVideoLocal.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (type == 1) 16f else 15f)
                tvVideoLocal.setDrawableIcon(R.drawable.shape_video_type_label, if (type == 1) 3 else 4)
            }
        }

        fun startCutting() {
            // Non-VIP users get an activation-code dialog on the "toutiao_qw" channel and a VIP
            // purchase dialog elsewhere, and the cut does not start.
            if (!isVip()) {
                if ("toutiao_qw" == getRealChannel()) {
                    CdkDialog(mActivity!!).show(supportFragmentManager)
                } else {
                    VipDialog(mActivity!!, {
                        startActivity(
                            Intent(
                                this@VideoGenerationActivity,
                                VipActivity::class.java
                            )
                        )
                    }, {}).show(supportFragmentManager)
                }
                return
            } else {
                mVideoInfo = null;
                val videoInfo =
                    (fragmentList[mCurrentChildType] as VideoGenerationFragment).getVideoInfo() ?: return
                mVideoInfo = videoInfo
                // Copies the chosen ratio index into the video info, because startGenerationVideo
                // reads it back as an index into scaleArray.
                mVideoInfo?.scale = mVM.scale.value ?: 0
                clickPIP = false
                if (isVip()) {
                    mVM.requestGenerationCount()
                } else {
                    startGenerationVideo()
                }
            }
        }
        /**
         * Same gate and setup as startCutting, but it sets clickPIP so the count result opens the
         * PIP editor instead of charging first.
         */
        fun toAddPIP() {
            if (!isVip()) {
                if ("toutiao_qw" == getRealChannel()) {
                    CdkDialog(mActivity!!).show(supportFragmentManager)
                } else {
                    VipDialog(mActivity!!, {
                        startActivity(
                            Intent(
                                this@VideoGenerationActivity,
                                VipActivity::class.java
                            )
                        )
                    }, {}).show(supportFragmentManager)
                }
                return
            } else {
                mVideoInfo = null;
                val videoInfo =
                    (fragmentList[mCurrentChildType] as VideoGenerationFragment).getVideoInfo() ?: return
                mVideoInfo = videoInfo
                mVideoInfo?.scale = mVM.scale.value ?: 0
                clickPIP = true
                if (isVip()) {
                    mVM.requestGenerationCount()
                } else {
                    startGenerationVideo(true)
                }
            }
        }
        fun back() {
            finish()
        }
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    fun TextView.setDrawableIcon(value: Int, type: Int) {
        val rightDrawable = resources.getDrawable(value, null)
        rightDrawable.setBounds(0, 0, rightDrawable.minimumWidth, rightDrawable.minimumHeight)
        setCompoundDrawables(if (type == 0) rightDrawable else null, if (type == 1) rightDrawable else null, if (type == 2) rightDrawable else null, if (type == 3) rightDrawable else null)
    }
    /**
     * Aspect ratios passed to the PIP editor, indexed by MyVideoInfo.scale: 0 is 1:1, 1 is 4:3, 2
     * is 3:4 and 3 is 6:7. Any other index throws when a PIP editor is opened.
     */
    var scaleArray = arrayListOf(1f, 4 / 3f, 3 / 4f, 6 / 7f)
    /**
     * True when the current flow is the PIP path; set in toAddPIP and cleared in startCutting.
     */
    private var clickPIP = false
    /**
     * Current pager page, set by changeVideoType and used to pick the fragment and the branch in
     * startGenerationVideo.
     */
    private var mCurrentChildType = 0
    /**
     * Editor output path from onActivityResult, passed to the result screens as "pipJson".
     */
    private var pipStr = ""
    private var mEvent = ""
    /**
     * Runs only inside the checkPermission callback. The branch is chosen by source: page 0
     * without scenes uses the link material, page 1 uses the local path from the fragment, and
     * anything else uses the passed-in scenes.
     */
    private fun startGenerationVideo(isPIP: Boolean = false) {
        checkPermission {
            sendTalkingDataEvent(this, if (mEvent.isEmpty()) "Start_editing_click" else mEvent)
            // A single fragment means scene mode; categories 21 and 22 send an extra analytics
            // event, and other categories send none.
            if (fragmentList.size == 1) {
                if (intent.getIntExtra("category", 0) == 21) {
                    sendTalkingDataEvent(this, "Start_food_editing_click")
                } else if (intent.getIntExtra("category", 0) == 22) {
                    sendTalkingDataEvent(this, "Start_tour_editing_click")
                }
            }
            if (mCurrentChildType == 0 && sceneList.isEmpty()) {
                val innerMaterial = mVM.linkResult.value?.data
                val filePath = Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS // 指定路径、存储
                // The file name is the MD5 of the URL plus ".mp4", so the same link always maps to
                // the same file in Downloads and a previous download is reused.
                val fileFullName: String = MD5.getMD5(innerMaterial?.videoUrl + ".mp4") + ".mp4"
                val saveFile = File(filePath, fileFullName)
                if (saveFile.exists()) {
                    // The fragment's video info is replaced with the local media path so the
                    // result screen works on the downloaded file.
                    mVideoInfo!!.path = MediaObject(this@VideoGenerationActivity, saveFile.absolutePath).mediaPath
                    val mediaObject = MediaObject(this@VideoGenerationActivity, saveFile.absolutePath)
                    val sceneList = ArrayList<Scene>()
                    val scene = VirtualVideo.createScene().addMedia(mediaObject)
                    sceneList.add(scene)
                    if (isPIP) {
                        // Opens the PIP editor with request code 987, so the result comes back to
                        // onActivityResult; the ratio comes from scaleArray at the chosen index.
                        EditActivity.selectMediaPIP(this, false, sceneList, 987, scaleArray[mVideoInfo!!.scale])
                    } else {
                        val intent = Intent(this, VideoCuttingResultActivity::class.java)
                        intentValues(intent, arrayOf("mVideoInfo" to mVideoInfo!!))
                        startActivity(intent)
                    }
                } else {
                    showLoading("视频正在下载...")
                    FileDownloader.getInstance()
                        .download(
                            innerMaterial?.videoUrl + ".mp4", this,
                            Environment.DIRECTORY_DOWNLOADS, object : DownloadCallback {
                                override fun onDownLoadFilePath(downloadPath: String?) {
                                    showToast(this@VideoGenerationActivity, "保存到我的视频")
                                    //关闭加载 弹框，进入视频编辑页面
                                    Handler().postDelayed({
                                        if (isFinishing) {
                                            return@postDelayed
                                        }
                                        hideLoading()
                                        mVideoInfo!!.path = MediaObject(this@VideoGenerationActivity, downloadPath).mediaPath
                                        val mediaObject = MediaObject(this@VideoGenerationActivity, downloadPath)
                                        val sceneList = ArrayList<Scene>()
                                        val scene = VirtualVideo.createScene().addMedia(mediaObject)
                                        sceneList.add(scene)
                                        if (isPIP) {
                                            EditActivity.selectMediaPIP(this@VideoGenerationActivity, false, sceneList, 987, scaleArray[mVideoInfo!!.scale])
                                        } else {
                                            val intent = Intent(this@VideoGenerationActivity, VideoCuttingResultActivity::class.java)
                                            intentValues(intent, arrayOf("mVideoInfo" to mVideoInfo!!))
                                            startActivity(intent)
                                        }
                                    }, 1000)
                                }

                                // On error the loading dialog is closed and a toast is shown.
                                override fun error(e: Exception?) {
                                    hideLoading()
                                    showToast(this@VideoGenerationActivity, "遇到了一点问题,稍后重试")
                                }

                                override fun onFileDownStatus(state: Int, data: Any?, progress: Int, writeSize: Long, total: Long) {
                                    if (1 == state && data != null) {
                                        val isUri = data is Uri
                                    }
                                }
                            }
                        )
                }
            } else if (mCurrentChildType == 1) {
                // The local page has already put the file path in mVideoInfo, so it is wrapped
                // straight into a one-scene list.
                val mediaObject = MediaObject(this, mVideoInfo!!.path)
                val sceneList = ArrayList<Scene>()
                val scene = VirtualVideo.createScene().addMedia(mediaObject)
                sceneList.add(scene)
                if (isPIP) {
                    EditActivity.selectMediaPIP(this, false, sceneList, 987, scaleArray[mVideoInfo!!.scale])
                } else {
                    val intent = Intent(this@VideoGenerationActivity, VideoCuttingResultActivity::class.java)
                    intentValues(intent, arrayOf("mVideoInfo" to mVideoInfo!!))
                    startActivity(intent)
                }
            } else {
                if (sceneList.size > 0) {
                    // Uses the first media of the first passed-in scene as the video path and
                    // marks the info as type 2; the whole scene list goes to the PIP editor.
                    mVideoInfo!!.path = sceneList[0].allMedia[0].mediaPath
                    mVideoInfo!!.type = 2
                    if (isPIP) {
                        EditActivity.selectMediaPIP(this, false, sceneList, 987, scaleArray[mVideoInfo!!.scale])
                    } else {
                        gotoActivity<VideoCuttingSingleResultActivity>("mVideoInfo" to mVideoInfo!!, "homeTaskStates" to mVM.homeTask.notN)
                    }
                }
            }
        }
    }

    fun requestPer() {
        // On Android 10 and later only read access is requested, and on earlier versions write
        // access is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            _requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            _requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
    override fun setFloatingViewClick() {
        // Once the "firstJump" flag is set in mmkv, the floating view opens ConsultActivity with
        // isHome set; before that, the base behavior runs.
        if (mmkv.getBoolean("firstJump", false)) {
            gotoActivity<ConsultActivity>("isHome" to true)
        } else {
            super.setFloatingViewClick()
        }
    }

}
