/*
 * Plays a rendered video in a looping player and lets the user either publish it to Douyin or
 * Kuaishou or continue to a task details screen, with VIP, login and channel checks in front of
 * each action. onCreate reads the video path and the optional task and video info from the intent.
 * It then sets up the player and hint views, registers observers for Douyin share results and
 * activation-code results, and configures the Kuaishou SDK last. The layout calls ClickProxy,
 * whose go and toShare first save the video to the gallery when isProTem is set and the user is
 * VIP, then work with the saved path. The share methods read the shared fields path and mVideoInfo
 * directly, and onDestroy releases the player and the Kuaishou listener added during setup.
 */
package com.template.cut.ui.activity

import android.content.Intent
import android.content.ClipboardManager
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import com.template.cut.BR

import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.ShareParam
import com.bytedance.sdk.open.aweme.base.TitleObject
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo
import com.kwai.opensdk.sdk.model.postshare.SingleVideoPublish
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI
import com.pelvovik.utils.FileUtils
import com.template.cut.R
import com.template.cut.app.AppViewModel
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.HomeTaskState
import com.template.cut.base.MyVideoInfo
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.ActivityRenderVideoBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.getChannel
import com.template.cut.reform.setStatusBarLightMode
import com.template.cut.reform.showToast
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.needPhoneLogin
import com.template.cut.utils.sendTalkingDataEvent
import com.alvaza.models.MediaObject
import com.alvaza.utils.UriUtils

import com.bytedance.sdk.open.aweme.share.Share

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory

import com.shuyu.gsyvideoplayer.GSYVideoManager

class RenderVideoActivity : BaseActivity() {

    /**
     * Casts the base class's binding to this layout's generated type on first access, so it must
     * not be read before that binding exists.
     */
    private val mBinding by lazy { binding as ActivityRenderVideoBinding }
    /**
     * Bound to the layout as BR.vm in getDataBindingConfig.
     */
    private val renderVideoStates: RenderVideoState by viewModels()
    /**
     * Supplies cdkResult, which onCreate observes to handle the outcome of an activation code.
     */
    private val mVM by viewModels<RenderVideoViewModel>()
    private lateinit var appViewModel: AppViewModel
    /**
     * Obtained in onCreate; the activation-code success handler uses it to post notifyUserInfo and
     * reload account info.
     */
    lateinit var mainAccountRequest: MainAccountRequest
    /**
     * Used by shareToKSPublish to place the caption on the clipboard before handing off to
     * Kuaishou.
     */
    private val mClipManager by lazy {
        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }
    /**
     * Starts as the renderVideoPath extra. It is replaced by the gallery path when toShare saves
     * the video, so later shares use the saved copy.
     */
    private var path: String = ""
    /**
     * When true, both ClickProxy actions require VIP and save the video to the gallery before
     * going on.
     */
    private var isProTem = false
    private var dialog: AlertDialog? = null
    /**
     * Set to true when an action stops at a VIP or activation dialog, and to false when a VIP user
     * proceeds.
     */
    private var isV = false
    /**
     * Supplies the title, subtitle and path for captions and share checks. Methods here read it
     * with !!, so the mVideoInfo extra must be present before any share or go action.
     */
    var mVideoInfo : MyVideoInfo?=null
    /**
     * From the onlyLook extra; when true, the channel hint views stay hidden.
     */
    private var isOnlyLook = false
    /**
     * Created lazily, so the same instance serves initKuaiShou, shareToKSPublish and onDestroy.
     */
    private val mKwaiOpenAPI by lazy { KwaiOpenAPI(this) }
    /**
     * Configures the Kuaishou SDK to send the user to the market when the app is missing or its
     * version is unsupported, with a new-task flag, no clear-task flag and no default loading. It
     * also registers a listener that logs each response's errorCode and errorMsg; onDestroy
     * removes that listener.
     */
    private fun initKuaiShou() {
        val configuration = OpenSdkConfig.Builder().setGoToMargetAppNotInstall(true)
            .setGoToMargetAppVersionNotSupport(true)
            .setSetNewTaskFlag(true).setSetClearTaskFlag(false).setShowDefaultLoading(false)
            .build()
        mKwaiOpenAPI.setOpenSdkConfig(configuration)
        mKwaiOpenAPI.addKwaiAPIEventListerer { resp ->
            Log.i("KwaiOpenAPI", "resp=" + resp.errorCode + "  " + resp.errorMsg)
        }
    }

    /**
     * Binds the layout with renderVideoStates as BR.vm and a fresh ClickProxy as BR.click, so the
     * layout's click handlers call ClickProxy methods.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_render_video, BR.vm, renderVideoStates
        ).addBindinParam(BR.click, ClickProxy())
    }

   /**
    * Assigned only when the renderVideoDetails extra is present. go reads it without a check, and
    * goodsView, which calls go, is made visible only in that case.
    */
   private lateinit var goodsDetails : HomeTaskState
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLightMode(false)
        // Without the renderVideoPath extra, the method returns right after super.onCreate, which
        // skips the player, both observers and the Kuaishou setup.
        intent.getStringExtra("renderVideoPath")?.let {
            path = it
        } ?: return
        isOnlyLook = intent.getBooleanExtra("onlyLook", false)
        intent.getParcelableExtra<MyVideoInfo>("mVideoInfo")?.let {
            mVideoInfo = it
        }
        mainAccountRequest = getActivityScopeViewModel(MainAccountRequest::class.java)
        isProTem = intent.getBooleanExtra("isProTem", false)
        mBinding.apply {
            // With task details, the goods button is shown and runs go; without them, channel
            // hints may appear instead.
            intent.getParcelableExtra<HomeTaskState?>("renderVideoDetails")?.let {
                goodsDetails = it
                goodsView.visibility = View.VISIBLE
                goodsView.setOnClickListener { ClickProxy().go() }

            } ?:let {
                // Hints are skipped for the fixed guide video URL and in look-only mode. Otherwise
                // each hint shows when the install channel is not its platform: channel "kuaishou"
                // hides only the Kuaishou hint, while "toutiao_qw" hides only the Toutiao hint.
                if (path != com.template.cut.net.UrlConstant.BASE_URL + "/koc/video/guide/step_zsdy.mp4" && !isOnlyLook) {
                    if (getChannel(this@RenderVideoActivity) != "kuaishou") {
                        kuaishouHintView.visibility = View.VISIBLE
                    }
                    if (!getChannel(this@RenderVideoActivity).contains("toutiao")) {
                        toutiaoHintView.visibility = View.VISIBLE
                    }
                }
            }

            // Starts looping playback of path with touch gestures enabled; onPause and onResume
            // pause and resume it through GSYVideoManager.
            videoPlayer.setUp(path, true, "")
            videoPlayer.isLooping = true
            videoPlayer.setIsTouchWiget(true)
            videoPlayer.startPlayLogic()
        }
        appViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
        // Maps each Douyin share response to a toast. errorCode picks the first part, and for any
        // nonzero code the subErrorCode text is appended. For example, errorCode -2 with
        // subErrorCode 20013 gives the two texts joined; an unlisted subErrorCode such as 30000
        // appends the number itself, and an unlisted errorCode leaves only the appended part.
        appViewModel.dyShare.observe(this) {
            var msg = ""
            when (it.errorCode) {
                0 -> msg = "发布成功"
                -5 -> msg = "文件解析错误，"
                -4 -> msg = "第三方未获取分享权限或获取权限失败，"
                -3 -> msg = "发送失败，"
                -1 -> msg = "未知错误，"
                -2 -> msg = "用户手动取消，"
            }
            if (it.errorCode != 0) {
                // The when yields either a String or an Int, and += turns the number into text.
                msg += when (it.subErrorCode) {
                    22001 -> "不支持的分辨率 android 独有"
                    20018 -> "无效的用户"
                    20017 -> "无效的链接"
                    20015 -> "用户存为草稿"
                    20012 -> "视频格式不支持（要求mp4）"
                    20011 -> "视频尺寸或比例不支持"
                    20010 -> "解析媒体资源失败，包含图片,视频 或者正在发布另一次分享"
                    20008 -> "分享图文不支持"
                    20007 -> "视频不支持"
                    20006 -> "请求授权时网络出错"
                    20005 -> "用户未授权使用相册"
                    20004 -> "用户手动取消登录"
                    20003 -> "授权失败/无权限 或者应用包名与官网填写不对应"
                    20002 -> "无效请求参数"
                    20013 -> "用户手动取消发布"
                    else -> it.subErrorCode
                }
            }
            showToast(this, msg)
        }
        // Success needs both a successful status and a result equal to "success"; anything else
        // shows the status content.
        mVM.cdkResult.observe(this) {
            if (it.status.success && it.data.result == "success") {
                dialog?.dismiss()
                showToast(this, "激活码激活成功，欢迎使用")
                // Sets the cached user's vipGrade to 1 and writes it back before posting
                // notifyUserInfo and requesting fresh info, so readers of the cache see the
                // upgrade at once.
                val info = mmkv.getObject("userInfoBean", UserInfoState::class.java)
                info?.let {
                    it.vipGrade = 1
                }
                mmkv.putObject("userInfoBean", info)
                mainAccountRequest.notifyUserInfo.postValue(true)
                mainAccountRequest.requestMyInfo()
            } else {
                showToast(this, it.status.content)
            }
        }
        initKuaiShou()
    }

    /**
     * Inner class bound into the layout as BR.click, so its handlers can read the activity's path,
     * flags and views.
     */
    inner class ClickProxy {
        fun back() {
            finish()
        }
        /**
         * Continues to the task details screen, passing the task, a caption of title and subtitle
         * joined by two spaces, and the video path. With isProTem, a VIP user first has the video
         * saved to the gallery and the player switched to the saved file, while a non-VIP user
         * gets an activation-code or VIP dialog instead.
         */
        fun go(){
            if (isProTem) {
                if (isVip()) {
                    isV = false
                    showLoading("正在保存视频到相册")
                    // saveVideo2Gallery runs directly between showLoading and hideLoading. A null
                    // uri means the copy failed, and the flow stops there with a toast.
                    val uri = FileUtils.saveVideo2Gallery(this@RenderVideoActivity, path)
                    if (uri == null) {
                        showToast(
                            this@RenderVideoActivity,
                            "视频保存失败，请返回上一页面重新生成"
                        )
                        hideLoading()
                    } else {
                        showToast(this@RenderVideoActivity, "视频保存成功")
                        hideLoading()
                        sendTalkingDataEvent(this,"Upload_with_goods_button")
                        // The saved file's absolute path becomes the player source and is written
                        // into mVideoInfo.path, while the path field keeps the original, unlike in
                        // toShare.
                        val originPath = com.pelvovik.utils.UriUtils.getAbsolutePath(this@RenderVideoActivity, uri)
                        mBinding.videoPlayer.setUp(originPath, true, "")
                        mBinding.videoPlayer.startPlayLogic()
                        // The saved copy's mediaPath becomes the task cover, and the three pairs
                        // are passed to intentValues for the next screen.
                        MediaObject(this@RenderVideoActivity, originPath)?.apply {
                            goodsDetails.cover = mediaPath
                            mVideoInfo!!.path = originPath
                            val data = arrayOf<Pair<String, Any>>(
                                "homeTaskStates" to goodsDetails,
                                "dyTitle" to "${mVideoInfo!!.title}  ${mVideoInfo!!.subtitle}",
                                "dyVideoPath" to originPath
                            )
                            // Compares the target's simple name with a fixed screen name. On a
                            // match, a logged-out user goes to login (phone login when
                            // needPhoneLogin holds), and a logged-in non-VIP user gets the
                            // activation-code dialog on channel "toutiao_qw" or the VIP dialog
                            // elsewhere.
                            if ("ConsultActivity" == TaskDetailsActivity::class.java.simpleName) {
                                if (!isLogin()) {
                                    startActivity(
                                        Intent(
                                            this@RenderVideoActivity, if (needPhoneLogin()) PhoneLoginActivity::class.java else LoginActivity::class.java
                                        )
                                    )
                                } else if (!isVip()) {
                                    if ("toutiao_qw" == getRealChannel()) {
                                        CdkDialog(this@RenderVideoActivity).show(supportFragmentManager)
                                    } else {
                                        VipDialog(this@RenderVideoActivity, {
                                            this@RenderVideoActivity.startActivity(
                                                Intent(this@RenderVideoActivity, VipActivity::class.java)
                                            )
                                        }, {}).show(
                                            supportFragmentManager
                                        )
                                    }
                                } else {
                                    // A VIP user is sent on, except on channel "gzh", where
                                    // nothing opens.
                                    if ("gzh" != getRealChannel()) {
                                        val intent = Intent(
                                            this@RenderVideoActivity, TaskDetailsActivity::class.java
                                        )
                                        intent.intentValues(*data)
                                        startActivity(intent)
                                    }
                                }
                            } else {
                                // Otherwise the target opens directly. It is swapped for phone
                                // login only when its simple name is "LoginActivity", phone login
                                // is required and the user is logged out.
                                val intent = Intent(
                                    this@RenderVideoActivity,
                                    if ("LoginActivity" == TaskDetailsActivity::class.java.simpleName && needPhoneLogin() && !isLogin()) PhoneLoginActivity::class.java else TaskDetailsActivity::class.java
                                )
                                intent.intentValues(*data)
                                startActivity(intent)
                            }
                        }
                    }
                } else {
                    // For a non-VIP user with isProTem, channel "toutiao_qw" gets the
                    // activation-code dialog. Other channels get a VIP dialog whose first callback
                    // routes to VipActivity through the same name-based login checks.
                    isV = true
                    if ("toutiao_qw" == getRealChannel()) {
                        CdkDialog(this@RenderVideoActivity).show(supportFragmentManager)
                    } else {
                        // mActivity comes from the base class and is asserted non-null here.
                        VipDialog(
                            mActivity!!, {
                                if ("ConsultActivity" == VipActivity::class.java.simpleName) {
                                    if (!isLogin()) {
                                        this@RenderVideoActivity.startActivity(
                                            Intent(
                                                this@RenderVideoActivity, if (needPhoneLogin()) PhoneLoginActivity::class.java else LoginActivity::class.java
                                            )
                                        )
                                    } else if (!isVip()) {
                                        if ("toutiao_qw" == getRealChannel()) {
                                            CdkDialog(this@RenderVideoActivity).show(
                                                supportFragmentManager
                                            )
                                        } else {
                                            VipDialog(this@RenderVideoActivity, {
                                                this@RenderVideoActivity.startActivity(
                                                    Intent(this@RenderVideoActivity, VipActivity::class.java)
                                                )
                                            }, {}).show(
                                                supportFragmentManager
                                            )
                                        }
                                    } else {
                                        if ("gzh" != getRealChannel()) {
                                            val intent = Intent(
                                                this@RenderVideoActivity,
                                                VipActivity::class.java
                                            )
                                            // intentValues is called with no pairs, so VipActivity
                                            // gets no extras from this path.
                                            intent.intentValues()
                                            this@RenderVideoActivity.startActivity(intent)
                                        }
                                    }
                                } else {
                                    val intent = Intent(
                                        this@RenderVideoActivity,
                                        if (VipActivity::class.java.simpleName == "LoginActivity" && needPhoneLogin() && !isLogin()) PhoneLoginActivity::class.java else VipActivity::class.java
                                    )
                                    intent.intentValues()
                                    this@RenderVideoActivity.startActivity(intent)
                                }
                            },{}
                        ).show(supportFragmentManager)
                    }
                }
            } else {
                // Without isProTem, the original path is used as is: its mediaPath becomes the
                // cover, and the same login, VIP and channel routing as above applies.
                mBinding.apply {
                    MediaObject(this@RenderVideoActivity, this@RenderVideoActivity.path)?.apply {
                        goodsDetails.cover = mediaPath
                        val data = arrayOf<Pair<String, Any>>(
                            "homeTaskStates" to goodsDetails,
                            "dyTitle" to "${mVideoInfo!!.title}  ${mVideoInfo!!.subtitle}",
                            "dyVideoPath" to this@RenderVideoActivity.path
                        )
                        if ("ConsultActivity" == TaskDetailsActivity::class.java.simpleName) {
                            if (!isLogin()) {
                                startActivity(
                                    Intent(
                                        this@RenderVideoActivity,if (needPhoneLogin()) PhoneLoginActivity::class.java else LoginActivity::class.java
                                    )
                                )
                            } else if (!isVip()) {
                                if ("toutiao_qw" == getRealChannel()) {
                                    CdkDialog(this@RenderVideoActivity).show(supportFragmentManager)

                                } else {
                                    VipDialog(this@RenderVideoActivity, {
                                        this@RenderVideoActivity.startActivity(
                                            Intent(this@RenderVideoActivity, VipActivity::class.java)
                                        )
                                    }, {}).show(
                                        supportFragmentManager
                                    )

                                }
                            } else {
                                if ("gzh" != getRealChannel()) {
                                    val intent = Intent(
                                        this@RenderVideoActivity,
                                        TaskDetailsActivity::class.java
                                    )
                                    intent.intentValues(*data)
                                    startActivity(intent)
                                }
                            }
                        } else {
                            val intent = Intent(
                                this@RenderVideoActivity,
                                if ("LoginActivity" == TaskDetailsActivity::class.java.simpleName && needPhoneLogin() && !isLogin()) PhoneLoginActivity::class.java else TaskDetailsActivity::class.java
                            )
                            intent.intentValues(*data)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        /**
         * Publishes the video. With isProTem, a VIP user first saves it to the gallery; then
         * channel 0 goes to Douyin and any other value to Kuaishou. Without isProTem, channel 1
         * goes to Kuaishou and any other value to Douyin, so channel 2 reaches Kuaishou in the
         * first case and Douyin in the second.
         */
        fun toShare(channel: Int) {
            if (isProTem) {
                if (isVip()) {
                    isV = false
                    showLoading("正在保存视频到相册")
                    val uri = FileUtils.saveVideo2Gallery(this@RenderVideoActivity, path)
                    if (uri == null) {
                        showToast(
                            this@RenderVideoActivity,
                            "视频保存失败，请返回上一页面重新生成"
                        )
                        hideLoading()
                    } else {
                        showToast(this@RenderVideoActivity, "视频保存成功")
                        hideLoading()
                        // Overwriting path with the saved file means shareToDYPublish and
                        // shareToKSPublish, which both read path, publish the gallery copy.
                        path = com.pelvovik.utils.UriUtils.getAbsolutePath(this@RenderVideoActivity, uri)
                        mBinding.videoPlayer.setUp(path, true, "")
                        mBinding.videoPlayer.startPlayLogic()
                        if (channel == 0) {
                            // The installed package list is read on the IO dispatcher.
                            lifecycleScope.launch(Dispatchers.IO) {
                                val packages = packageManager.getInstalledPackages(0)
                                // last installed Douyin or Douyin Lite package, if any
                                val f = packages.lastOrNull {
                                    it.packageName == "com.ss.android.ugc.aweme" || it.packageName == "com.ss.android.ugc.aweme.lite"
                                }
                                f?.let {
                                    // If Douyin is installed but mVideoInfo has no path, a toast
                                    // reports it and Douyin is opened in a new task without
                                    // sharing. The labelled return leaves only this coroutine.
                                    if (mVideoInfo!!.path.isNullOrEmpty()) {
                                        showToast(this@RenderVideoActivity, "视频信息有误")
                                        packageManager.getLaunchIntentForPackage(it.packageName)
                                            ?.run {
                                                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                startActivity(this)
                                            }
                                        return@launch
                                    }
                                    shareToDYPublish()
                                } ?: this@RenderVideoActivity.runOnUiThread {
                                    showToast(
                                        this@RenderVideoActivity,
                                        "未检测到该应用,请手动打开抖音"
                                    )
                                }
                            }
                        } else {
                            // A Kuaishou share needs mVideoInfo.path; a null or empty one stops
                            // here with a toast.
                            if (mVideoInfo!!.path.isNullOrEmpty()) {
                                showToast(this@RenderVideoActivity, "视频信息有误")
                                return
                            } else {
                                shareToKSPublish()
                            }
                        }
                    }
                } else {
                    isV = true
                    if ("toutiao_qw" == getRealChannel()) {
                        CdkDialog(this@RenderVideoActivity).show(supportFragmentManager)

                    } else {
                        VipDialog(
                            mActivity!!, {
                                if ("ConsultActivity" == VipActivity::class.java.simpleName) {
                                    if (!isLogin()) {
                                        this@RenderVideoActivity.startActivity(
                                            Intent(
                                                this@RenderVideoActivity, if (needPhoneLogin()) PhoneLoginActivity::class.java else LoginActivity::class.java
                                            )
                                        )
                                    } else if (!isVip()) {
                                        if ("toutiao_qw" == getRealChannel()) {
                                            CdkDialog(this@RenderVideoActivity).show(
                                                supportFragmentManager
                                            )

                                        } else {
                                            VipDialog(this@RenderVideoActivity, {
                                                this@RenderVideoActivity.startActivity(
                                                    Intent(this@RenderVideoActivity, VipActivity::class.java)
                                                )
                                            }, {}).show(
                                                supportFragmentManager
                                            )
                                        }
                                    } else {
                                        if ("gzh" != getRealChannel()) {
                                            val intent = Intent(
                                                this@RenderVideoActivity,
                                                VipActivity::class.java
                                            )
                                            intent.intentValues()
                                            this@RenderVideoActivity.startActivity(intent)
                                        }
                                    }
                                } else {
                                    val intent = Intent(
                                        this@RenderVideoActivity,
                                        if (VipActivity::class.java.simpleName == "LoginActivity" && needPhoneLogin() && !isLogin()) PhoneLoginActivity::class.java else VipActivity::class.java
                                    )
                                    intent.intentValues()
                                    this@RenderVideoActivity.startActivity(intent)
                                }
                            },{}
                        ).show(supportFragmentManager)
                    }
                }
            } else {
                // The path check comes before the channel switch here, so both platforms need it.
                if (mVideoInfo!!.path.isNullOrEmpty()) {
                    showToast(this@RenderVideoActivity, "视频信息有误")
                    return
                }
                if (channel == 1) {
                    shareToKSPublish()
                } else {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val packages = packageManager.getInstalledPackages(0)
                        // last installed Douyin or Douyin Lite package, if any
                        val f = packages.lastOrNull {
                            it.packageName == "com.ss.android.ugc.aweme" || it.packageName == "com.ss.android.ugc.aweme.lite"
                        }
                        f?.let {
                            shareToDYPublish()
                        } ?: this@RenderVideoActivity.runOnUiThread {
                            showToast(this@RenderVideoActivity, "未检测到该应用,请手动打开抖音")
                        }
                    }
                }
            }
        }

    }

    /**
     * Removes the listener added in initKuaiShou and releases all players, then drops the dialog
     * before calling super.
     */
    override fun onDestroy() {
        mKwaiOpenAPI.removeKwaiAPIEventListerer()
        GSYVideoManager.releaseAllVideos()
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    /**
     * Pausing before super and resuming after super keeps the player stopped while the activity is
     * not in front.
     */
    override fun onPause() {
        GSYVideoManager.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    /**
     * When the mmkv flag "firstJump" is true, the floating view opens ConsultActivity with
     * isHome=true after the login and VIP checks; otherwise the base behaviour runs. The name
     * check compares ConsultActivity with its own simple name, so the checked branch is the one
     * taken.
     */
    override fun setFloatingViewClick() {
        if (mmkv.getBoolean("firstJump", false)) {
            val data = arrayOf<Pair<String, Any>>("isHome" to true)
            if ("ConsultActivity" == ConsultActivity::class.java.simpleName) {
                if (!isLogin()) {
                    startActivity(
                        Intent(
                            this, if (needPhoneLogin()) PhoneLoginActivity::class.java else LoginActivity::class.java
                        ))
                } else if (!isVip()) {
                    // A logged-in non-VIP user gets the activation-code dialog on channel
                    // "toutiao_qw", and elsewhere a VIP dialog whose first callback opens
                    // VipActivity.
                    if ("toutiao_qw" == getRealChannel()) {
                        CdkDialog(this).show(supportFragmentManager)
                    } else {
                        VipDialog(this, {
                            this@RenderVideoActivity.startActivity(
                                Intent(this@RenderVideoActivity, VipActivity::class.java)
                            )
                        }, {}).show(supportFragmentManager)
                    }
                } else {
                    // On channel "gzh", a VIP user stays on this screen.
                    if ("gzh" != getRealChannel()) {
                        val intent = Intent(
                            this, ConsultActivity::class.java
                        )
                        intent.intentValues(*data)
                        startActivity(intent)
                    }
                }
            } else {
                val intent = Intent(
                    this, if ("LoginActivity" == ConsultActivity::class.java.simpleName && needPhoneLogin() && !isLogin()) PhoneLoginActivity::class.java else ConsultActivity::class.java
                )
                intent.intentValues(*data)
                startActivity(intent)
            }
        }else{
            super.setFloatingViewClick()
        }
    }

    /**
     * Builds a Douyin share request for the single file at path and sends it through the
     * factory-created API. The caption is title and subtitle joined with no separator; when that
     * is empty, no share param is attached and newShare is left at its default.
     */
    fun shareToDYPublish() {
        sendTalkingDataEvent(this,"Turn_on_Tiktok")
        val dyApi = DouYinOpenApiFactory.create(this)
        val req = Share.Request()
        // mVideoInfo must be set, because !! throws otherwise.
        val allTitle = mVideoInfo!!.title + mVideoInfo!!.subtitle
        if (allTitle.isNotEmpty()) {
            req.newShare = true
            val douyinShareParam = ShareParam()
            val titleObject = TitleObject()
            titleObject.title = allTitle
            douyinShareParam.titleObject = titleObject
            req.shareParam = douyinShareParam
        }
        val videoObj = VideoObject()
        val list = ArrayList<String>()
        list.add(path)
        videoObj.mVideoPaths = list
        val media = MediaContent()
        media.mMediaObject = videoObj
        req.mMediaContent = media
        // shareToPublish is set only when the installed Douyin app reports that sharing is supported.
        // Otherwise the SDK default is left.
        if (dyApi.isAppSupportShare()) {
            req.shareToPublish = true
        }
        dyApi.share(req)
    }

    /**
     * Builds a Kuaishou single-video publish request for path, naming both platform entries, and
     * sends it with this activity. The caption is not put into the request: it is copied to the
     * clipboard and the user is told so before sending.
     */
    fun shareToKSPublish() {
        val req = SingleVideoPublish.Req()
        req.sessionId = mKwaiOpenAPI.openAPISessionId
        req.transaction = "SingleVideoPublish"
        req.setPlatformArray(
            arrayOf(
                "KwaiPlatform.Platform.KWAI_APP",
                "KwaiPlatform.Platform.NEBULA_APP"
            )
        )
        val mediaInfo = PostShareMediaInfo()
        val mediaAssets = ArrayList<String>()
        // path goes through getAbsolutePath from the alvaza UriUtils, not the pelvovik one used
        // after saving.
        mediaAssets.add(UriUtils.getAbsolutePath(this, path))
        mediaInfo.mMultiMediaAssets = mediaAssets
        req.mediaInfo = mediaInfo
        val allTitle = mVideoInfo!!.title + mVideoInfo!!.subtitle
        var finallyDesc = allTitle

        // Captions over 42 characters are cut to their first 40. A 45-character caption becomes 40
        // characters, while one of 41 or 42 characters is kept whole.
        if (allTitle.length > 42) {
            finallyDesc = allTitle.substring(0,40)
        }
        mClipManager.copyContent(finallyDesc, "title")
        showToast(this, "文案已复制到剪贴板")
        mKwaiOpenAPI.sendReq(req, this)
    }

    override fun initViewModel() {
        super.initViewModel()
    }

}
