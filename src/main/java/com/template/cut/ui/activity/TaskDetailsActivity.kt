/*
 * Shows one task's details and sends the user on to publish its video through either the Douyin or
 * the Kwai open SDK. onCreate reads the task, video path and title from the intent, fills the
 * shared TaskDetailsStates, and picks mPublishType from the task's parent category. For the Kwai
 * type it also configures the SDK and its listener. Layout clicks reach ClickProxy through the
 * data-binding config, and gotoTikTok branches to publishSingleVideo or, after an
 * installed-package check, to shareToDYPublish. Douyin share results observed on
 * AppViewModel.dyShare are turned into a toast. When the stored firstJump flag is set, the publish
 * button, floating view and back navigation lead to other screens instead.
 */
package com.template.cut.ui.activity

import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.activity.viewModels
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
import com.template.cut.R
import com.template.cut.adapter.TaskDetailsImageAdapter
import com.template.cut.app.AppViewModel
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.HomeTaskState
import com.template.cut.databinding.ActivityTaskDetailsBinding
import com.template.cut.reform.showToast
import com.template.cut.utils.sendTalkingDataEvent
import com.alvaza.utils.UriUtils
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TaskDetailsActivity : BaseActivity() {
    /**
     * Holds the bound task, image list and goods flag; ClickProxy and the publish methods read the
     * current task from taskDetails here.
     */
    private val taskDeailsStates: TaskDetailsStates by viewModels()
    private val taskVM: TaskDetailsViewModel by viewModels()

    private var dyTitle = "" // 抖音发布时的文案

    private lateinit var appViewModel: AppViewModel
    /**
     * Stays empty when the intent carried no dyVideoPath; gotoTikTok then opens Douyin without
     * sharing, and onCreate skips recording the task.
     */
    var mVideoPath = "" // 发布用的视频地址

    /**
     * Set once in onCreate from the task category; onDestroy relies on it to remove the Kwai
     * listener only when initKuaiShou registered one.
     */
    private var mPublishType =
        0 // 0 表示默认使用抖音发布 1 快手,

    private var isGoodsDetails = false

    private val mKwaiOpenAPI: KwaiOpenAPI by lazy { // 快手发布
        KwaiOpenAPI(this)
    }

    /**
     * Read from mmkv in onCreate; when true, the publish button, floating view and back navigation
     * send the user elsewhere instead of publishing.
     */
    private var firstJump = false

    private val mClipManager: ClipboardManager by lazy {
        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onDestroy() {
        // This matches the condition under which initKuaiShou added the listener, so the listener
        // is removed exactly when it was registered.
        if (mPublishType == 1) {
            mKwaiOpenAPI.removeKwaiAPIEventListerer()
        }
        super.onDestroy()
    }

    override fun setFloatingViewClick() {
        if (firstJump) {
            gotoActivity<ConsultActivity>("isHome" to true)
        } else {
            super.setFloatingViewClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a homeTaskStates extra, onCreate returns right after super.onCreate, so no
        // states, Kwai setup or dyShare observer are set up.
        val homeTask = intent.getParcelableExtra<HomeTaskState>("homeTaskStates") ?: return
        mVideoPath = intent.getStringExtra("dyVideoPath") ?: ""
        dyTitle = intent.getStringExtra("dyTitle") ?: ""
        // A non-empty dyTitle replaces the task title, so savePublishTitle later copies the
        // dyTitle text.
        if (dyTitle.isNotEmpty()) {
            homeTask.title = dyTitle
        }
        firstJump = mmkv.decodeBool("firstJump", false)
        //home页判断是带货任务
        taskDeailsStates.isGoodsDetails.set(intent.getBooleanExtra("isGoodsDetails", false))
        taskDeailsStates.taskDetails.set(homeTask)
        taskDeailsStates.submit.set(homeTask.detailImages.toMutableList())
        // For example, a task whose mParentCId equals CATEGORY_KUAISHOU gets type 1 and the Kwai
        // path, and any other category gets 0 and the Douyin path.
        mPublishType = if (taskDeailsStates.taskDetails.notN.mParentCId == Constants.CATEGORY_KUAISHOU) 1 else 0
        if (firstJump) {
            (binding as ActivityTaskDetailsBinding).tvGotoTikTok.text = "查看一键剪辑带货方法"
        } else {
            (binding as ActivityTaskDetailsBinding).tvGotoTikTok.text =
                if (mPublishType == 1) "复制链接打开快手" else "复制链接打开抖音"
        }
        // 快手发布初始化

        if (mPublishType == 1) {
            initKuaiShou()
        }
        // The task is recorded only when a video path came with the intent and isVip() is true,
        // and the publish type is passed along.
        if (mVideoPath.isNotEmpty() && isVip()) {
            taskVM.recordTask(homeTask.id, mPublishType)
        }
        appViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
        // The observer is tied to this activity's lifecycle, and each emitted result produces one
        // showToast call.
        appViewModel.dyShare.observe(this) {
            // 抖音发布结果处理
            val message = when (it.errorCode) {
                0 -> {
                    "分享成功"
                }
                -5 -> {
                    "文件解析错误，"
                }
                -4 -> {
                    "第三方未获取分享权限或获取权限失败，"
                }
                -3 -> {
                    "发送失败，"
                }
                -2 -> {
                    "用户手动取消，"
                }
                -1 -> {
                    "未知错误，"
                }
                else -> ""
            } + if (it.errorCode != 0) {
                // The message is the errorCode text followed by the subErrorCode text, and the sub
                // text is added only for a non-zero errorCode. Unknown codes contribute an empty
                // string. For example, errorCode -3 with subErrorCode 20012 yields 发送失败， followed
                // by 视频格式不支持（要求mp4）, while errorCode 0 yields just 分享成功 whatever the sub code.
                when (it.subErrorCode) {
                    20002 -> {
                        "无效请求参数"
                    }
                    20003 -> {
                        "授权失败/无权限 或者应用包名与官网填写不对应"
                    }
                    20004 -> {
                        "用户手动取消登录"
                    }
                    20005 -> {
                        "用户未授权使用相册"
                    }
                    20006 -> {
                        "请求授权时网络出错"
                    }
                    20007 -> {
                        "视频不支持"
                    }
                    20008 -> {
                        "分享图文不支持"
                    }
                    20010 -> {
                        "解析媒体资源失败，包含图片,视频 或者正在发布另一次分享"
                    }
                    20011 -> {
                        "视频尺寸或比例不支持"
                    }
                    20012 -> {
                        "视频格式不支持（要求mp4）"
                    }
                    20013 -> {
                        "用户手动取消发布"
                    }
                    20015 -> {
                        "用户存为草稿"
                    }
                    20017 -> {
                        "无效的链接"
                    }
                    20018 -> {
                        "无效的用户"
                    }
                    22001 -> {
                        "不支持的分辨率 android 独有"
                    }
                    else -> {
                        ""
                    }
                }
            } else ""
            // If neither code is recognised the message is empty, and showToast is still called
            // with that empty string.
            showToast(this, message)
        }
    }

    /**
     * Bound under BR.click in getDataBindingConfig; its methods act on the task currently held in
     * taskDeailsStates.
     */
    inner class ClickProxy {
        fun videoSoucre() {
            gotoActivity<RenderVideoActivity>("renderVideoPath" to com.template.cut.net.UrlConstant.BASE_URL + "/koc/video/guide/step_zsdy.mp4")
        }

        fun saveLink() {
            // The event is sent before the empty check, so it is recorded even when nothing gets
            // copied.
            sendTalkingDataEvent(this, "Copy_link_for_loading_task")
            // An empty commodity URL leaves the clipboard untouched and shows no toast.
            if (taskDeailsStates.taskDetails.notN.getChannelCommodityUrl() == ""){
                return
            }
            val cmb: ClipboardManager = getSystemService(
                CLIPBOARD_SERVICE
            ) as ClipboardManager
            cmb.text = taskDeailsStates.taskDetails.notN.getChannelCommodityUrl()
            showToast(this@TaskDetailsActivity, "已复制到粘贴板")
        }

        fun savePublishTitle() {
            if (taskDeailsStates.taskDetails.notN.title == ""){
                return
            }
            val cmb: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = taskDeailsStates.taskDetails.notN.title
            showToast(this@TaskDetailsActivity, "文案已复制到粘贴板")
        }

        fun saveTitle() {
            sendTalkingDataEvent(this, "Copy_title_for_loading_task")
            // Unlike saveLink and savePublishTitle, this copies getCopyTitle() with no empty check
            // first.
            val cmb: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = taskDeailsStates.taskDetails.notN.getCopyTitle()
            showToast(this@TaskDetailsActivity, "已复制到粘贴板")
        }

        fun back() {
            // With firstJump set, MainActivity is opened before this screen finishes; otherwise
            // the screen just closes.
            if (firstJump){
                gotoActivity<MainActivity>()
            }
            finish()
        }

        fun gotoTikTok() {
            if (firstJump) {
                gotoActivity<ConsultActivity>("isHome" to true)
            } else {
                // The category is compared again here instead of reading mPublishType, but both
                // come from the same mParentCId comparison.
                if (taskDeailsStates.taskDetails.notN.mParentCId == Constants.CATEGORY_KUAISHOU) {
                    // 走快手发布
                    publishSingleVideo()
                } else {
                    // 走抖音剪辑发布
                    saveLink()
                    // saveLink runs first on the main thread, so the commodity link is on the
                    // clipboard before Douyin opens. The package scan then runs on the IO
                    // dispatcher.
                    lifecycleScope.launch(Dispatchers.IO) {
                        // 查找已安装的抖音
                        val dyPackageInfo = packageManager.getInstalledPackages(0)
                            .lastOrNull { it.packageName == "com.ss.android.ugc.aweme" || it.packageName == "com.ss.android.ugc.aweme.lite" }
                        // lastOrNull picks the last installed package matching either the full or
                        // the lite Douyin package name; null means neither is installed.
                        if (dyPackageInfo != null) {
                            // 检测抖音应用存在
                            if (mVideoPath.isEmpty()) {
                                // 没有视频路径时直接打开抖音
                                showToast(this@TaskDetailsActivity, "视频信息有误")
                                // With no video, the matched Douyin package is launched directly;
                                // if it has no launch intent, the coroutine ends without starting
                                // anything.
                                val dylaunch =
                                    packageManager.getLaunchIntentForPackage(dyPackageInfo.packageName)
                                        ?: return@launch
                                // FLAG_ACTIVITY_NEW_TASK makes Douyin start in its own task.
                                dylaunch.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(dylaunch)
                            } else {
                                // shareToDYPublish builds and sends the share request from this IO
                                // coroutine.
                                sendTalkingDataEvent(this, "Turn_on_Tiktok")
                                shareToDYPublish()
                            }

                        } else {
                            // The not-installed toast is posted to the UI thread because this
                            // branch runs on the IO dispatcher.
                            runOnUiThread {
                                showToast(
                                    this@TaskDetailsActivity,
                                    "未检测到该应用,请手动打开抖音"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is handled on ACTION_DOWN and consumed by returning true, so the default back
        // handling does not run. firstJump adds a jump to MainActivity, as back() does.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (firstJump) {
                gotoActivity<MainActivity>()
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //分享到抖音
    fun shareToDYPublish() {
        // A new API instance is created on every call; nothing is kept between shares.
        val shareApi: DouYinOpenApi = DouYinOpenApiFactory.create(this)
        val request = Share.Request()
        // The title block is attached only for a non-empty dyTitle. Otherwise the request keeps
        // its default newShare and shareParam.
        if (!dyTitle.isNullOrEmpty()) {
            request.newShare = true
            val param = ShareParam()
            val titleObject = TitleObject()
            titleObject.title = dyTitle
            param.titleObject = titleObject
            request.shareParam = param
        }
        val videoObject = VideoObject()
        // Exactly one video path is shared. mVideoPath is passed as is, whereas the Kwai path
        // converts it with UriUtils.getAbsolutePath.
        videoObject.mVideoPaths = arrayListOf(mVideoPath)
        val content = MediaContent()
        content.mMediaObject = videoObject
        request.mMediaContent = content
        // shareToPublish is set only when the share API reports Douyin installed, so otherwise the
        // request keeps its default target.
        if (shareApi.isAppInstalled()) {
            request.shareToPublish = true
        }
        shareApi.share(request)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout with taskDeailsStates as vm, plus a fresh ClickProxy for clicks and a
        // TaskDetailsImageAdapter; each call creates new instances of both.
        return DataBindingConfig(
            R.layout.activity_task_details,
            BR.vm,
            taskDeailsStates
        ).addBindinParam(BR.click, ClickProxy())
            .addBindinParam(BR.adapter, TaskDetailsImageAdapter(this))
    }

    // 快手发布初始化
    private fun initKuaiShou() {
        // Both market flags and the new-task flag are enabled, while the clear-task flag and the
        // SDK's default loading are disabled.
        val config: OpenSdkConfig = OpenSdkConfig.Builder()
            .setGoToMargetAppNotInstall(true)
            .setGoToMargetAppVersionNotSupport(true)
            .setSetNewTaskFlag(true)
            .setSetClearTaskFlag(false)
            .setShowDefaultLoading(false)
            .build()
        mKwaiOpenAPI.setOpenSdkConfig(config)
        // The listener only logs the response's errorCode and errorMsg, so no toast or state
        // change follows a Kwai result. It stays registered until onDestroy removes it.
        mKwaiOpenAPI.addKwaiAPIEventListerer { baseResp -> //向快手发送请求的响应，baseResp包含返回码等信息
            Log.i(
                "KwaiOpenAPI",
                "resp=" + baseResp.errorCode + "  " + baseResp.errorMsg
            )
        }
    }

    // 快手发布处理
    fun publishSingleVideo() {
        val req = SingleVideoPublish.Req()
        // initKuaiShou runs in onCreate only for type 1, and gotoTikTok calls this only for the
        // Kwai category, so the request uses the configured instance.
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId()
        req.transaction = "SingleVideoPublish"
        req.setPlatformArray(
            arrayOf(
                "KwaiPlatform.Platform.KWAI_APP",
                "KwaiPlatform.Platform.NEBULA_APP"
            )
        )
        req.mediaInfo = PostShareMediaInfo()
        val list = ArrayList<String>()
        // The list holds a single entry: mVideoPath resolved through UriUtils.getAbsolutePath.
        list.add(UriUtils.getAbsolutePath(this, mVideoPath))
        req.mediaInfo.mMultiMediaAssets = list
        // The Kwai commodity URL is copied before sendReq, so the link is already on the clipboard
        // when the request is sent.
        mClipManager.copyContent(taskDeailsStates.taskDetails.notN.KSCommodityUrl, "link")
        showToast(this@TaskDetailsActivity, "商品链接已复制到剪贴板")
        mKwaiOpenAPI.sendReq(req, this)
    }
}
