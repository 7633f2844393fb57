/*
 * Turns one recorded video into one or more finished clips and lets the user share or save them.
 * Each clip is built the same way: a background image, a music track and a sticker pack are chosen
 * at random from lists the view model loads, and each asset is downloaded or found in the cache.
 * Two polling runnables wait until every asset is counted before importing the source video into a
 * scene and cropping it. The chain then adds collages, adds titles, adds music, adds the sticker
 * and exports, with fixed delays on the main handler between steps. Each export success fills the
 * next adapter slot and starts `rebuildVideo` until `mVideoCount` clips exist. The share buttons
 * then publish the first clip through the Douyin or Kwai SDK.
 */
package com.template.cut.ui.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.template.cut.BR
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.ShareParam
import com.bytedance.sdk.open.aweme.base.TitleObject
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.google.gson.reflect.TypeToken
import com.kwai.opensdk.sdk.model.base.BaseResp
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo
import com.kwai.opensdk.sdk.model.postshare.SingleVideoPublish
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI
import com.pelvovik.R as MultitrackR
import com.pelvovik.gson.Gson
import com.pelvovik.handler.ExportHandler
import com.pelvovik.handler.StickerExportHandler
import com.pelvovik.handler.edit.EditDataHandler
import com.pelvovik.handler.edit.EditExportHandler
import com.pelvovik.manager.AnalyzerManager
import com.pelvovik.manager.DataManager
import com.pelvovik.model.CollageInfo
import com.pelvovik.model.ExportInfo
import com.pelvovik.model.ISortApi
import com.pelvovik.model.ImageBean
import com.pelvovik.model.PresetStyle
import com.pelvovik.model.SoundInfo
import com.pelvovik.model.StickerInfo
import com.pelvovik.model.StyleInfo
import com.pelvovik.model.VideoOb
import com.pelvovik.model.WebMusicInfo
import com.pelvovik.model.WordInfoExt
import com.pelvovik.model.flower.Flower
import com.pelvovik.mvp.model.ImportModel
import com.pelvovik.utils.CommonStyleUtils
import com.pelvovik.utils.ParcelableUtils
import com.pelvovik.utils.PathUtils
import com.pelvovik.utils.SysAlertDialog
import com.template.cut.R
import com.template.cut.adapter.MyVideoAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.CanvasImage
import com.template.cut.base.MyVideoBean
import com.template.cut.base.MyVideoInfo
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.ActivityVideoCuttingResultBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.getChannel
import com.template.cut.reform.showToast
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.sendTalkingDataEvent
import com.alvaza.VirtualVideo
import com.alvaza.base.downfile.utils.DownLoadUtils
import com.alvaza.base.downfile.utils.IDownListener
import com.alvaza.base.http.MD5
import com.alvaza.base.lib.utils.FileUtils
import com.alvaza.exception.InvalidArgumentException
import com.alvaza.models.AspectRatioFitMode
import com.alvaza.models.MediaObject
import com.alvaza.models.Scene
import com.alvaza.models.VisualFilterConfig
import com.alvaza.utils.UriUtils
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoCuttingResultActivity : BaseActivity() {
    val TAG = "VideoCuttingResultActivity->"
    val mVM: VideoCuttingResultViewModel by viewModels()
    private val mClipManager: ClipboardManager by lazy {
        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

    private lateinit var mVideoAdapter: MyVideoAdapter

    lateinit var canvasBean: ImageBean
    private var isGetFlower: Boolean = false

    /**
     * Width and height of the first media as measured in `cropVideo`, written on both the
     * landscape and the portrait branch.
     */
    private var tmpW: Int = 0
    private var tmpH: Int = 0
    var mVideoWidth: Int = 0
    var mVideoHeight: Int = 0
    private var dialog: AlertDialog? = null
    private val txtW = 0.046052635
    private var mExportPath = ""
    lateinit var exportHandler: ExportHandler
    lateinit var editDataHandler: EditDataHandler
    var sceneList = ArrayList<Scene>()
    private val exportInfo: ExportInfo = ExportInfo().apply {
        setMinSide(4)
    }

    private var mExportHandler: EditExportHandler? = null
    var mVideoInfo: MyVideoInfo? = null

    /**
     * Indices picked at random in `initFlowerInfo`; the main and sub flower can land on the same
     * index.
     */
    private var mFlowerIndex = -1
    private var mSubFlowerIndex = -1

    private var mFlower: Flower? = null
    private var mSubFlower: Flower? = null


    /**
     * 音频信息
     */
    private var mSoundInfo: SoundInfo = SoundInfo()

    /**
     * Position of the chosen sticker in `stickerListResult`. `downFinished` and `setStickerInfo`
     * both index the list with it, so the list must not change between choosing the sticker and
     * exporting.
     */
    private var mStickerIndex = -1
    private var mStickerInfo: StickerInfo = StickerInfo()
    /**
     * Set by `cropVideo`: true for a portrait source that gets clipped, false for landscape.
     * `initVEWordInfo` picks its title rectangles from this flag.
     */
    private var isClip: Boolean = false
    /**
     * True when the user was not VIP when the screen opened. `toShare` uses it to require VIP
     * before sharing. The VIP dialog callback recomputes it.
     */
    private var isProTem: Boolean = false
    private var isExportVideo = false
    private var isV = false

    /**
     * Number of assets that must be counted before the polling runnables go on: background, music
     * and sticker. `onCreate` drops it to 2 when the video takes no music, because `initMusicInfo`
     * then never counts one.
     */
    private var mDownloadTotal = 3
    /**
     * Raised once per background, music or sticker that is cached or finished downloading.
     * `rebuildVideo` resets it to 0 before each further clip.
     */
    private var mDownloaded = 0
    private var mHandler: Handler? = null
    private var isGenerating = false
    /**
     * Number of clips to produce, taken from `mVideoInfo.count`.
     */
    private var mVideoCount = 1

    /**
     * 1-based number of the clip currently being exported. Adapter positions use it minus one, so
     * clip 1 lives at position 0.
     */
    private var mCurrentVideoCount = 1

    /**
     * One placeholder bean per clip, created in `onCreate` and filled in by the export callbacks.
     */
    private var mVideos: ArrayList<MyVideoBean> = ArrayList()

    /**
     * Filled in `onCreate`. Index 1 styles the main title and index 0 styles the subtitle.
     */
    private var mPresetStyles = ArrayList<PresetStyle>()
    /**
     * Target width-to-height ratios indexed by `mVideoInfo.scale`. For example, scale 2 gives 3/4,
     * so a portrait width of 720 is cropped to a height of 960.
     */
    private var scaleArray = arrayListOf(1f, 4 / 3f, 3 / 4f)
    /**
     * Vertical offset added to the title rectangles when the video is clipped. `onCreate` sets it
     * to -0.03, 0 or -0.06 for scale 0, 1 or 2.
     */
    private var mainTxtTop = -0.03f

    /**
     * Collages restored from the "pipJson" extra; `initPIP` adds them before the titles.
     */
    var pipList = ArrayList<CollageInfo>()

    private val mKwaiOpenAPI: KwaiOpenAPI by lazy {
        KwaiOpenAPI(this)
    }

    // 等待素材下载完成后裁剪视频
    private val downRunning: Runnable = object : Runnable {
        // Polls every 500 ms, after a first post 1 s after `rebuildVideo`. It re-crops the scene
        // already in `sceneList` instead of importing the video again.
        override fun run() {
            if (mDownloaded == mDownloadTotal) {
                cropVideo()
            } else {
                mHandler?.postDelayed(this, 500)
            }
        }
    }

    // 等待素材下载完成后导入首个视频
    private val firstRunning: Runnable = object : Runnable {
        // Runs once for the first clip. It polls every 500 ms until all assets are counted, then
        // imports the source file, which leads on to `cropVideo`.
        override fun run() {
            if (mDownloaded == mDownloadTotal) {
                this@VideoCuttingResultActivity.onAddImp(mVideoInfo!!.path, false)
            } else {
                mHandler?.postDelayed(this, 500)
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_video_cutting_result, BR.viewModel, mVM
        )
            .addBindinParam(BR.click, ClickProxy())
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reads the video description and collage list from the intent and sets up handlers, presets
     * and observers. It also fires the first asset requests; each observer that receives data
     * starts a download that counts toward `mDownloadTotal`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtra<MyVideoInfo>("mVideoInfo")?.let {
            mVideoInfo = it
        }
        // The collage list arrives as JSON, and its media tags need rebuilding after parsing (see
        // `fixRestorePIPList`).
        intent.getStringExtra("pipJson")?.let {
            Gson().gson.fromJson<ArrayList<CollageInfo>>(
                it, object : TypeToken<ArrayList<CollageInfo>>() {}.type
            )?.let {
                pipList.addAll(it)
                fixRestorePIPList(pipList)
            }
        }
        if (mVideoInfo == null) {
            showToast(this, "视频信息未获取")
        }
        mHandler = Handler(mainLooper)
        mPresetStyles.clear()
        mPresetStyles.addAll(
           arrayListOf(
                PresetStyle(
                    MultitrackR.drawable.subtitle_preset_3,
                    Color.parseColor("#f8dd4a"),
                    Color.parseColor("#000000"), 2f, 3
                ),
                PresetStyle(
                    MultitrackR.drawable.subtitle_preset_11,
                    Color.parseColor("#000000"),
                    Color.parseColor("#ffde00"), 11
                )
            )
        )
        // Captured once here. A later VIP purchase only changes it through the VIP dialog callback
        // in `toShare`.
        isProTem = !isVip()
        mVM.tuningProgress.postValue("未选择视频")

        // 默认背景画布
        canvasBean = ImageBean(
            com.template.cut.net.UrlConstant.BASE_URL + "/filemanage/6ecb39f1c12f1a35/bg_style/16100743698260/file.jpg",
            com.template.cut.net.UrlConstant.BASE_URL + "/filemanage/init/bg_style/1643101611137/cover.png"
        ).apply {
            localPath =
                "/storage/emulated/0/Android/data/com.template.cut/files/ve/download/BDC91B86B1716C467331B97962A24A6F.png"
        }
        // Handles titles, music, stickers and collages on the editing timeline. `exportHandler`
        // renders whatever this handler holds.
        editDataHandler = EditDataHandler(this, null, null)
        exportHandler =
            ExportHandler(this, object : ExportHandler.GyExportStatueCallBack {
                // Called by the export handler with its editor. It places the background and scene
                // into the editor before rendering.
                override fun addData(virtualVideo: VirtualVideo) {
                    Log.e(TAG, "addData")
                    addDataSource(virtualVideo, true)
                }

                override fun gyLoading(progress: Int, total: Int) {
                    // Progress is divided by 10 before display, so a reported 550 shows as 55 on
                    // the item and in the status text.
                    mVideoAdapter.list!![mCurrentVideoCount - 1].downStatus = 1
                    mVideoAdapter.list!![mCurrentVideoCount - 1].progress = progress / 10
                    mVideoAdapter.notifyItemChanged(
                        mCurrentVideoCount - 1,
                        "video"
                    )
                    mVM.tuningProgress.postValue("正在导出视频${progress / 10}...")
                }

                override fun onSuccess(path: String) {
                    Log.e(TAG, "onSuccess: $path")
                    mVM.tuningProgress.postValue("导出成功 $path")
                    mVideoAdapter.list!![mCurrentVideoCount - 1].downStatus = 2
                    mVideoAdapter.list!![mCurrentVideoCount - 1].progress = 100
                    mVideoAdapter.list!![mCurrentVideoCount - 1].path = path
                    mVideoAdapter.list!![mCurrentVideoCount - 1].cover =
                        MediaObject(
                            this@VideoCuttingResultActivity,
                            path
                        ).mediaPath
                    mVideoAdapter.notifyItemChanged(
                        mCurrentVideoCount - 1,
                        "video"
                    )
                    // Moves on to the next clip. With a count of 3, successes 1 and 2 call
                    // `rebuildVideo` and success 3 reports completion.
                    mCurrentVideoCount++
                    if (mCurrentVideoCount <= mVideoCount) {
                        mVM.tuningProgress.postValue("正在生成第${mCurrentVideoCount}个视频...")
                        rebuildVideo()
                    } else {
                        mVM.tuningProgress.postValue("视频生成结束，请前往相册查看结果")
                        // Deletes the source recording one second after the last clip, unless its
                        // type is 1.
                        if (mVideoInfo!!.type != 1)
                            // 删除原视频
                            mHandler?.postDelayed({
                                if (File(mVideoInfo!!.path).exists()) {
                                    if (File(mVideoInfo!!.path).delete()) {
                                        Log.e(TAG, "onSuccess: 原视频已删除")
                                    }
                                }
                            }, 1000)
                    }
                }

                override fun onCancel() {
                    mVM.tuningProgress.postValue("导出取消")
                }

            })
        (binding as ActivityVideoCuttingResultBinding).run {
            // `mVideoInfo` can be null here after the toast above; the whole pipeline only starts
            // inside this block.
            mVideoInfo?.let {
                mVideoCount = it.count
                Log.e(TAG, "path: ${mVideoInfo!!.path}")
                if (!mVideoInfo!!.isMusic)
                    mDownloadTotal--
                for (i in 0 until mVideoCount) {
                    mVideos.add(MyVideoBean(0, "", "", false, 0, 0))
                }
                // Waits 1 s before the first poll so the requests above have a chance to start
                // their downloads.
                mHandler?.postDelayed(firstRunning, 1000)

                when (mVideoInfo!!.scale) {
                    0 -> mainTxtTop = -0.03f
                    1 -> mainTxtTop = 0f
                    2 -> mainTxtTop = -0.06f
                }
            }
            // With a single clip, the list shows one column and the share buttons appear. Which
            // buttons appear depends on the channel: Kwai is hidden on "kuaishou", and Douyin is
            // hidden on channels containing "toutiao".
            if (mVideoInfo!!.count == 1) {
                tvCreatingMsg.text = "前往抖音发布视频"
                tvCreatingMsg.visibility = View.GONE
                if (getChannel(this@VideoCuttingResultActivity) != "kuaishou") {
                    tvShareKs.visibility = View.VISIBLE
                }
                if (getChannel(this@VideoCuttingResultActivity).contains("toutiao")) {
                } else {
                    tvShareDy.visibility = View.VISIBLE
                }
                rvVideoList.layoutManager = GridLayoutManager(this@VideoCuttingResultActivity, 1)
            }
            mVideoAdapter = MyVideoAdapter(this@VideoCuttingResultActivity)
            mVideoAdapter.setOnItemClickListener(object : MyVideoAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: MyVideoBean) {
                    gotoActivity<RenderVideoActivity>(
                        "isProTem" to isProTem,
                        "renderVideoPath" to data.path,
                        "mVideoInfo" to mVideoInfo!!
                    )
                }
            })
            mVideoAdapter.refreshList(mVideos)
            rvVideoList.adapter = mVideoAdapter

            // The size check matters because `initCanvasInfo` picks with `random()`, which throws
            // on an empty range.
            mVM.canvasResult.observe(this@VideoCuttingResultActivity) {
                it.data?.run {
                    if (size > 0)
                        initCanvasInfo(this)
                }
            }
            Log.e(TAG, "queryCanvasImages: 接口请求")
            mVM.queryCanvasImages()
            mVM.tuningProgress.observe(this@VideoCuttingResultActivity) {
                Log.e("VideoCuttingResultActivity->", "tuningProgress: $it")
            }

            // The flower styles are only prepared here by being unzipped; nothing else in this
            // activity reads `mFlower` or `mSubFlower`.
            mVM.requestFlower.observe(this@VideoCuttingResultActivity) {
                isGetFlower = it.data != null && it.data.size > 0
                if (isGetFlower) {
                    initFlowerInfo(mVM.requestFlower.value!!.data)
                    Log.i(TAG, "花字数据: " + it.data.toString())
                }
            }



            // Removes the "online" and "my" categories (only on API 24+, where `removeIf` exists),
            // then asks for the tracks of one random remaining category. That answer reaches
            // `initMusicInfo` through `musicListResult`.
            mVM.musicCategoryResult.observe(this@VideoCuttingResultActivity) { cts ->
                cts.data?.let {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        it.removeIf({ item: ISortApi -> item.getItemCode().equals("online") })
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        it.removeIf({ item: ISortApi -> item.getItemCode().equals("my") })
                    }
                    Log.e(TAG, "musicCategory: $it")
                    val random = (0 until it.size).random()
                    if (random in 0 until it.size) {
                        mVM.requestMusicList(it[random].id)
                    }
                }
            }

            mVM.musicListResult.observe(this@VideoCuttingResultActivity) {
                it.data?.let {
                    initMusicInfo(it)
                }
            }
            mVM.requestMusicCategories()

            mVM.stickerListResult.observe(this@VideoCuttingResultActivity) {
                it.data?.let {
                    initStickerInfo(it)
                }
            }
            mVM.requestStickerCategories()
            // On a successful activation code, the stored user state is marked VIP grade 1 and the
            // dialog is closed. Otherwise the server message is shown.
            mVM.cdkResult.observe(this@VideoCuttingResultActivity) {
                if (it.status.success && it.data.result == "success") {
                    dialog?.dismiss()
                    showToast(this@VideoCuttingResultActivity, "激活码激活成功，欢迎使用")
                    val state = mmkv.getObject("userInfoBean", UserInfoState::class.java)
                    state?.vipGrade = 1
                    mmkv.putObject("userInfoBean", state)
                } else {
                    showToast(this@VideoCuttingResultActivity, it.status.content)
                }
            }
        }
        initKuaiShou()
    }

    /**
     * Clearing every handler message stops the polling runnables and the delayed steps from
     * touching the activity after it is gone.
     */
    override fun onDestroy() {
        mKwaiOpenAPI.removeKwaiAPIEventListerer()
        dialog?.dismiss()
        dialog = null
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        super.onDestroy()
    }

    /**
     * After the JSON round trip, a media tag is a String holding a parcel. A non-empty string is
     * rebuilt into a `VideoOb`, an empty string is left as is, and any other tag is cleared to
     * null.
     */
    private fun fixRestorePIPList(list: List<CollageInfo>) {
        for (i in 0 until list.size) {
            val oAe = list[i].mediaObject
            val tag = oAe.tag
            if (tag is String) {
                if (!TextUtils.isEmpty(tag)) {
                    oAe.tag = ParcelableUtils.toParcelObj(tag, VideoOb.CREATOR)
                }
            } else {
                oAe.tag = null
            }
        }
    }

    /**
     * Uses the downloaded canvas as a lightly Gaussian-blurred background that expands to fill
     * while keeping its ratio. It then adds the first scene, loads the preview and passes the
     * scenes to the analyzer.
     */
    private fun addDataSource(vnsEditor: VirtualVideo, b: Boolean) {
        with(vnsEditor) {
            val media = MediaObject(applicationContext, canvasBean.localPath)
            val blurConfig: VisualFilterConfig.BlurConfig =
                VisualFilterConfig.BlurConfig(VisualFilterConfig.BlurConfig.BlurType.GAUSSIAN)

            blurConfig.intensity = 0.2f
            media.blurConfig = blurConfig
            // 背景保持比例铺满
            media.aspectRatioFitMode = AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING
            sceneList[0].background = media

            if (sceneList.isEmpty()) {
                mVM.tuningProgress.postValue("未选择视频")
                return
            }
            val scene = sceneList[0]
            addScene(scene)
            // 使用预览界面
            DataManager.loadPreview(vnsEditor, editDataHandler, 0, b)
            AnalyzerManager.getInstance()
                .extraMedia(sceneList, b)
        }
    }

    /**
     * Copies an asset into the cache directory and returns its path. A cached file longer than 10
     * bytes is reused; a shorter one is copied again. Returns null if the file cannot be created
     * or an IOException occurs.
     */
    private fun copyAssetGetFilePath(filename: String): String? {
        var file: File? = null
        try {
            // 获取 cacheDir 地址(data/data/package name/cache)
            val filesDir: File = cacheDir
            if (!filesDir.exists()) {
                filesDir.mkdirs()
            }
            // 创建缓存文件
            file = File(filesDir, filename)
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return null
                }
            } else { // 已存在且大于10个字节则直接使用，否则进行复制
                if (file.length() > 10) {
                    return file.path
                }
            }
            val manager = assets
            val input: InputStream = manager.open(filename)
            val fos = FileOutputStream(file)
            var len: Int
            val buffer = ByteArray(1024)
            while (input.read(buffer).also {
                    len = it
                } != -1) {
                fos.write(buffer, 0, len)
            }
            fos.flush()
            input.close()
            fos.close()
            return file.path
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * 按比例裁剪竖屏视频
     */
    fun cropVideo() {
        // `sceneList` is filled by `onImport`. Every later step reads its first scene and first
        // media.
        if (sceneList.isEmpty()) {
            return
        }
        val scene = sceneList[0]
        val media = scene.allMedia[0] as MediaObject //原始视频图片
        Log.e(
            TAG, "cropVideo: " +
                    "w=${media.width}" +
                    "h${media.height}" +
                    " duration=${getSceneDuration()}"
        )
        isClip = true
        // Landscape sources are not clipped. Portrait sources keep their full width, and the
        // height is set by `scaleArray`. For example, a width of 1080 at scale 1 gives 1080 /
        // (4/3) = 810, clipped from y=370 to y=1180.
        if (media.width > media.height) { //横的
            isClip = false
            tmpW = media.width
            tmpH = media.height
            initPIP()
            return
        } else { //竖的，按比例裁剪
            tmpW = media.width
            tmpH = (media.width / scaleArray[mVideoInfo!!.scale]).toInt()
            media.clipRectF = RectF(0f, 370f, tmpW.toFloat(), (370 + tmpH).toFloat())
            media.showRectF = null
        }
        sceneList[0] = scene
        Log.e(
            TAG,
            "裁剪后1: w=${(scene.allMedia[0] as MediaObject).width}h${(scene.allMedia[0] as MediaObject).height}"
        )
        mVM.tuningProgress.postValue("视频裁剪")
        // The editor aspect is fixed at 9:16 for clipped videos, matching the 9/16 config used for
        // export.
        editDataHandler.asp = 9f / 16f
        Log.e(
            TAG,
            "裁剪后2: w=${(scene.allMedia[0] as MediaObject).width}h${(scene.allMedia[0] as MediaObject).height}"
        )
        tmpW = (scene.allMedia[0] as MediaObject).width
        tmpH = (scene.allMedia[0] as MediaObject).height

        tmpW = media.width
        tmpH = media.height
        initPIP()
    }

    // 添加画中画后再创建标题文字
    private fun initPIP() {
        if (pipList.isEmpty()) {
            initVEWordInfo()
        } else {
            pipList.map { editDataHandler.addCollageGy(it) }
            mHandler?.postDelayed({ initVEWordInfo() }, 500)
        }
    }

    /**
     * Starts the next clip. It re-picks sticker, music and background from the lists already
     * loaded, then polls until all three are counted. All three results must hold data by now, or
     * the `!!` throws.
     */
    private fun rebuildVideo() {
        mDownloaded = 0
        initStickerInfo(mVM.stickerListResult.value!!.data)
        initMusicInfo(mVM.musicListResult.value!!.data)
        initCanvasInfo(mVM.canvasResult.value!!.data)
        mHandler?.postDelayed(downRunning, 1000)
    }

    /**
     * Sets up the Kwai SDK to open the app store if the app is missing or too old and to start it
     * in a new task. Responses are only logged.
     */
    private fun initKuaiShou() {
        val config =
            OpenSdkConfig.Builder().setGoToMargetAppNotInstall(true) //未安装快手app时跳转应用市场
                .setGoToMargetAppVersionNotSupport(true) //快手app版本过低时跳转应用市场
                .setSetNewTaskFlag(true) //跳转快手app时，设置 Intent.FLAG_ACTIVITY_NEW_TASK标志位
                .setSetClearTaskFlag(false) //跳转快手app时，设置 Intent.FLAG_ACTIVITY_CLEAR_TASK标志位
                .setShowDefaultLoading(false) //是否展示SDK默认的Loading样式
                .build()
        mKwaiOpenAPI.setOpenSdkConfig(config)
        mKwaiOpenAPI.addKwaiAPIEventListerer { resp: BaseResp ->
            Log.i("KwaiOpenAPI", "resp=" + resp.errorCode + "  " + resp.errorMsg)
        }
    }

    /**
     * Shares the first clip. The title plus subtitle is sent as the share title only when their
     * joined text is non-empty, and the publish page is used when the installed app supports it.
     */
    fun shareToDYPublish() {
        sendTalkingDataEvent(this@VideoCuttingResultActivity, "Turn_on_Tiktok")
        val assetApi = DouYinOpenApiFactory.create(this@VideoCuttingResultActivity)
        val request = Share.Request()
        val hashTag = "${mVideoInfo!!.title}${mVideoInfo!!.subtitle}"
        if (hashTag.isNotEmpty()) {
            request.newShare = true
            request.shareParam = ShareParam().apply {
                titleObject = TitleObject().apply {
                    title = hashTag
                }
            }
        }

        val video = VideoObject().apply {
            mVideoPaths = arrayListOf(mVideoAdapter.list!![0].path)
        }
        val media = MediaContent().apply {
            mMediaObject = video
        }
        request.mMediaContent = media
        if (assetApi.isAppSupportShareToPublish()) {
            request.shareToPublish = true
        }
        assetApi.share(request)
    }

    /**
     * Posts the first clip to both Kwai platforms. The caption cannot be passed with the video, so
     * it is put on the clipboard instead. Text over 42 characters is cut to 40: length 42 stays
     * whole and length 43 becomes 40.
     */
    fun shareToKSPublish() {
        val req = SingleVideoPublish.Req()
        req.sessionId = mKwaiOpenAPI.openAPISessionId
        req.transaction = "SingleVideoPublish"
        req.setPlatformArray(arrayOf("KwaiPlatform.Platform.KWAI_APP", "KwaiPlatform.Platform.NEBULA_APP"))
        req.mediaInfo = PostShareMediaInfo()
        val assets = ArrayList<String>()
        Log.e(TAG, "shareToKSPublish: " + UriUtils.getAbsolutePath(this, mVideoAdapter.list!![0].path))
        assets.add(UriUtils.getAbsolutePath(this, mVideoAdapter.list!![0].path))
        req.mediaInfo.mMultiMediaAssets = assets
        var content = "${mVideoInfo!!.title}${mVideoInfo!!.subtitle}"
        if (content.length > 42) {
            content = content.substring(0, 40)
        }
        mClipManager.copyContent(content, "title")
        showToast(this, "文案已复制到剪贴板")
        mKwaiOpenAPI.sendReq(req, this)
    }

    /**
     * Returns null and shows a self-hiding dialog when the media constructor rejects the path with
     * `InvalidArgumentException`.
     */
    fun Activity.aeMediaLimitCheck(path: String): MediaObject? {
        var media: MediaObject? = null
        try {
            media = MediaObject(this, path)
        } catch (e: InvalidArgumentException) {
            SysAlertDialog.showAutoHideDialog(this, null, "不支持的图片或视频 素材路径：$path", 0)
        }
        return media
    }

    /**
     * Imports with visibility true whatever `visible` is passed. Nothing happens if the media
     * check fails.
     */
    fun Activity.onAddImp(path: String, visible: Boolean) {
        aeMediaLimitCheck(path)?.let {
            onImport(true, it)
        }
    }

    /**
     * Keeps the screen on during processing. The import callback turns each returned source into
     * its own scene, replaces `sceneList` and starts cropping. A null source list stops the chain.
     */
    fun Activity.onImport(visible: Boolean, mediaObject: MediaObject) {
        val list = ArrayList<MediaObject>().apply {
            add(mediaObject)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        ImportModel(this).onImport(list, object : ImportModel.OnImportListener {
            override fun onImport(
                path: Array<String>?,
                vec: ArrayList<*>?,
                source: ArrayList<*>?,
                timeline: Boolean
            ) {
                if (source == null)
                    return
                val sceneAll = ArrayList<Scene>()
                for (so in source) {
                    val scene = VirtualVideo.createScene()
                    scene.addMedia(so as MediaObject)
                    sceneAll.add(scene)
                }
                sceneList = sceneAll
                cropVideo()
            }
        }, visible)
    }

    /**
     * Both lists are indexed with `random()`, so an empty list throws. Copies are taken so
     * unzipping does not change the list items. A flower is unzipped only when its local path is
     * missing, after clearing anything left there.
     */
    private fun initFlowerInfo(list: ArrayList<Flower>) {
        mFlowerIndex = (0 until list.size).random()
        mSubFlowerIndex = (0 until list.size).random()
        mFlower = list[mFlowerIndex].copy()
        mSubFlower = list[mSubFlowerIndex].copy()
        mFlower?.let {
            val url = it.url
            val localPath: String = it.localPath
            try {
                if (!PathUtils.fileExists(localPath)) {
                    FileUtils.deleteAll(localPath)
                    FileUtils.unzip(this, url, localPath)
                }
                Log.i(TAG, "fIndex:" + mFlowerIndex + " id=" + list[mFlowerIndex].id
                        + "  path=" + list[mFlowerIndex].url + " size=" + list.size)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        mSubFlower?.let {
            val url = it.url
            val localPath: String = it.localPath
            try {
                if (!PathUtils.fileExists(localPath)) {
                    FileUtils.deleteAll(localPath)
                    FileUtils.unzip(this, url, localPath)
                }
                Log.i(TAG, "fIndex:" + mSubFlowerIndex + " id=" + list[mSubFlowerIndex].id
                        + "  path=" + list[mSubFlowerIndex].url + " size=" + list.size)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Points the background at a random image. The file is saved under the MD5 of its URL, so a
     * repeat pick reuses the file and counts at once instead of downloading again.
     */
    private fun initCanvasInfo(list: ArrayList<CanvasImage>) {
        val canvasIndex = (0 until list.size).random()
        canvasBean.fileUrl = list[canvasIndex].url
        canvasBean.coverPath = list[canvasIndex].url
        val savePath = PathUtils.getBackgroundPath(MD5.getMD5(list[canvasIndex].url))
        Log.e(TAG, "queryCanvasImages: 开始下载")
        if (!FileUtils.isExist(savePath)) {
            downFile(0, list[canvasIndex].url, savePath)
        } else {
            mDownloaded++
            canvasBean.localPath = savePath
            Log.e(TAG, "下载完成-$savePath")
        }
    }

    /**
     * Remembers which sticker was picked. `setStickerData` always downloads it, so it counts only
     * when `downFinished` handles type 2.
     */
    private fun initStickerInfo(list: ArrayList<StyleInfo>) {
        val cIndex = (0 until list.size).random()
        Log.i(
            TAG,
            "cIndex:" + cIndex + " name=" + list[cIndex].code + "  path=" + list[cIndex].caption + " size=" + list.size
        )
        mStickerIndex = cIndex
        setStickerData(mStickerInfo, list[cIndex])
    }

    /**
     * Skipped when the video takes no music, which matches the lowered `mDownloadTotal`. A null
     * `mVideoInfo` still picks music.
     */
    private fun initMusicInfo(list: ArrayList<WebMusicInfo>) {
        if (mVideoInfo != null && !mVideoInfo!!.isMusic) return
        val mIndex = (0 until list.size).random()
        Log.i(
            TAG,
            "mIndex:" + mIndex + " name=" + list[mIndex].musicName + " size=" + list.size
        )
        setMusicData(mSoundInfo, list[mIndex])
    }

    /**
     * Limits the track to the scene length in ms. For example, a 12.5 s scene and a 30000 ms track
     * give end = trimEnd = 12500; with no scene yet (duration 0), the full track length is kept.
     * The file is cached under the MD5 of its URL.
     */
    private fun setMusicData(info: SoundInfo, data: WebMusicInfo) {
        mSoundInfo.recycle()
        val duration =
            if (getSceneDuration() > 0 && data.duration > getSceneDuration() * 1000) (getSceneDuration() * 1000).toInt() else data.duration.toInt()
        with(info) {
            name = data.musicName
            id = com.pelvovik.utils.Utils.getRandomId()
            start = 0
            end = duration
            trimStart = 0
            trimEnd = duration
            mixFactor = 10
        }
        // 判断文件是否存在
        val savePath = PathUtils.getMusicPath(MD5.getMD5(data.musicUrl))
        Log.e(TAG, "音频文件: 开始下载")
        if (!FileUtils.isExist(savePath)) {
            downFile(1, data.musicUrl, savePath)
        } else {
            info.path = savePath
            mDownloaded++
            Log.e(TAG, "音频文件已存在-$savePath")
        }
    }

    fun endDown(type: Int) {

    }

    /**
     * Callers pass type 0 for the background, 1 for music and 2 for the sticker. `downFinished` is
     * keyed by the listener's id, matched against those same codes.
     */
    fun downFile(type: Int, url: String, path: String) {
        val utils = DownLoadUtils(this, type, url, path)
        utils.setConfig(0, 50, 100)
        utils.DownFile(object : IDownListener {
            override fun onProgress(id: Long, progress: Int) {
            }

            override fun Finished(id: Long, localPath: String) {
                downFinished(id.toInt(), localPath)
            }

            override fun Canceled(id: Long) {
                endDown(id.toInt())
                onDownFailed()
            }

            override fun onFailed(id: Long, errorCode: Int) {
                endDown(id.toInt())
                onDownFailed()
            }
        })
    }

    /**
     * Removing both pollers halts the pipeline, because no clip can finish without every asset.
     * The user must leave and retry.
     */
    private fun onDownFailed() {
        mHandler?.removeCallbacks(firstRunning)
        mHandler?.removeCallbacks(downRunning)
        mVM.tuningProgress.postValue("素材下载失败")
        runOnUiThread { showToast(this, "素材下载失败，请重试") }
    }

    /**
     * Stores the local path for the finished asset and counts it. The background and music count
     * as soon as their file arrives.
     */
    fun downFinished(type: Int, localPath: String) {
        Log.e(TAG, "下载完成 $type -path= $localPath")
        when (type) {
            1 -> {
                mSoundInfo.path = localPath
                mDownloaded++
            }
            2 -> {
                // A sticker is marked downloaded only after its zip unpacks to a non-empty path;
                // the config file is read and the zip is then deleted.
                var info = mVM.stickerListResult.value!!.data!![mStickerIndex]
                val downFile = File(localPath)
                if (FileUtils.isExist(downFile)) {
                    try {
                        val tmpPath = PathUtils.getFilePath(
                            PathUtils.getRdSpecialPath(),
                            localPath.hashCode().toString()
                        )
                        // The unzip goes into a folder named by the hash of the zip path. The
                        // returned folder must hold config.json for `setStickerInfo` to accept the
                        // sticker.
                        val configPath = FileUtils.unzip(PathUtils.getFilePath(downFile), tmpPath)
                        if (!TextUtils.isEmpty(configPath)) {
                            val configFile = File(configPath, "config.json")
                            info.mlocalpath = configFile.parent
                            Log.e(TAG, "downFinished: ${info.mlocalpath}")
                            CommonStyleUtils.getConfig(configFile, info)
                            info.isdownloaded = true
                            FileUtils.deleteAll(downFile)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // Counted on every path, so a sticker that fails to unpack is left out instead of
                // holding the export back.
                mDownloaded++
            }
            0 -> {
                canvasBean.localPath = localPath
                mDownloaded++
            }
        }

        endDown(type)
    }


    /**
     * 创建标题和副标题文字
     */
    fun initVEWordInfo() {
        editDataHandler.deleteWordNewAll()
        editDataHandler.editMode = 3002

        // 主标题
        val wordInfoVE = WordInfoExt()
        wordInfoVE.initDefault(if (mVideoInfo != null) mVideoInfo!!.title else "一个精彩的视频", 0)
        wordInfoVE.setTimeline(0, (getSceneDuration() * 1000).toInt())

        setWordPresetStyle(wordInfoVE, mPresetStyles[1])
        var halfWidth = (mVideoInfo!!.title.length * 0.084) / 2
        var leftByte = 0.5 - halfWidth
        // Clipped at scale 1, the main title sits at 0.08–0.18; at scale 0 it sits at 0.05–0.15.
        // Unclipped, it sits at 0.11–0.21.
        var topByte = if (isClip) mainTxtTop + 0.08f else 0.11f
        var left = leftByte.toFloat()
        var top = topByte
        var right = (halfWidth + 0.5).toFloat()
        var bottom = if (isClip) mainTxtTop + 0.18f else 0.21f
        var rect = RectF(left, top, right, bottom)
        wordInfoVE.caption.setOriginalRectF(rect, rect)
        wordInfoVE.refresh(false)
        editDataHandler.addWordNewInfo(wordInfoVE, false)

        // 副标题
        if (mVideoInfo!!.subtitle == null || mVideoInfo!!.subtitle.isEmpty()) {
        } else {
            val wordInfoVE = WordInfoExt()
            wordInfoVE.initDefault(mVideoInfo!!.subtitle, 1)
            wordInfoVE.setTimeline(0, (getSceneDuration() * 1000).toInt())
            setWordPresetStyle(wordInfoVE, mPresetStyles[0])
            wordInfoVE.refreshMeasuring()

            // The subtitle uses 0.068 per character. For example, 10 characters span 0.16–0.84,
            // placed below the main title at mainTxtTop+0.17 to +0.22 when clipped.
            halfWidth = (mVideoInfo!!.subtitle.length * 0.068) / 2
            leftByte = 0.5 - halfWidth
            topByte = if (isClip) 0.17f + mainTxtTop else 0.21f
            left = leftByte.toFloat()
            top = topByte
            right = (halfWidth + 0.5).toFloat()
            bottom = if (isClip) mainTxtTop + 0.22f else 0.26f
            rect = RectF(left, top, right, bottom)
            wordInfoVE.caption.setOriginalRectF(rect, rect)
            wordInfoVE.refresh(false)
            Log.e(
                TAG,
                "subtitle: w" + wordInfoVE.showRectF.width() + " h" + wordInfoVE.showRectF.height()
            )
            editDataHandler.addWordNewInfo(wordInfoVE, false)
        }
        mHandler?.postDelayed({
            setMusicInfo()
        }, 1000)
    }


    /**
     * 使用预设Style
     *
     * @param style 预设风格
     */
    fun setWordPresetStyle(mCurrentInfo: WordInfoExt, style: PresetStyle) {
        mCurrentInfo.styleId = style.id

        with(mCurrentInfo.captionItem) {
            // 设置加粗和斜体样式
            isBold = style.isBold
            isItalic = style.isItalic

            textColor = style.textColor
            alpha = style.alpha
            backgroundColor = style.label

            // 设置文字描边样式
            if (style.strokeColor == 0) {
                setOutline(false)
            } else {
                setOutline(true)
                outlineColor = style.strokeColor
                outlineWidth = style.strokeValue / 5
            }
            // 设置文字阴影样式
            if (style.shadowColor == 0) {
                // 去除投影
                setShadow(false)
            } else {
                setShadow(
                    style.shadowColor,
                    style.shadowValue, style.shadowValue, 0f
                )
            }
            refreshEffect()
        }
    }

    /**
     * 设置添加的音乐
     */
    private fun setMusicInfo() {
        // With no music wanted, it goes straight to the sticker step. Otherwise it replaces any
        // existing track with the downloaded one, trimmed to the scene length. A missing file
        // shows a toast and ends the chain with no export.
        if (mVideoInfo != null && !mVideoInfo!!.isMusic) {
            setStickerInfo()
            return
        }

        //切换编辑模式
        editDataHandler.editMode = 32
        if (File(mSoundInfo.path).exists()) { //音频在时才添加到集合
            Log.i(TAG, "setMusicInfo: ${mSoundInfo.toString()}")
            val sceneMs = (getSceneDuration() * 1000).toInt()
            if (sceneMs > 0 && mSoundInfo.end > sceneMs) {
                mSoundInfo.end = sceneMs
                mSoundInfo.trimEnd = sceneMs
            }
            if (!editDataHandler.musicList.isNullOrEmpty()) {
                editDataHandler.deleteMusic(0)
            }
            editDataHandler.addMusic(mSoundInfo, false)
            mVM.tuningProgress.postValue("设置背景音频")
        } else {
            showToast(this, "音频文件不存在，请重试")
            return
        }
        setStickerInfo()
    }

    /**
     * Sets the sticker's timeline to the scene length and always downloads the zip named by its
     * caption URL, which `downFinished` unpacks.
     */
    private fun setStickerData(stickerInfo: StickerInfo, data: StyleInfo) {
        with(stickerInfo) {
            start = 0
            end = (getSceneDuration() * 1000).toLong()
            id = com.pelvovik.utils.Utils.getRandomId()
        }
        val output = PathUtils.getDownloadZip(MD5.getMD5(data.caption))
        downFile(2, data.caption, output)
    }

    /**
     * 设置贴纸
     */
    private fun setStickerInfo() {
        // When `isBuy` is false, the clip is exported without any sticker.
        if (mVideoInfo != null && !mVideoInfo!!.isBuy) {
            exportHandler.onExport(
                false, exportInfo.getVideoConfig(
                    9f / 16f, Color.BLACK
                ), false, true, !isVip()
            )
            return
        }
        editDataHandler.editMode = 31

        val data = mVM.stickerListResult.value!!.data!![mStickerIndex]

        // The sticker must be unpacked and its config.json present. Otherwise the status is posted
        // and no export starts.
        if (data.isdownloaded)
            if (FileUtils.isExist(File(data.mlocalpath, "config.json")))
                with(mStickerInfo) {
                    start = 0
                    end = (getSceneDuration() * 1000).toLong()
                    styleId = data.pid
                    setCategory(data.category, data.icon)
                    resourceId = data.resourceId
                    mVideoWidth = 720;
                    mVideoHeight = 1280;
                    Log.e(TAG, "video: w=" + mVideoWidth + " h=" + mVideoHeight)
                    Log.e(TAG, "setStickerInfo: w=" + data.srcWidth + "h=" + data.srcHeight)
                    // 贴纸的初始位置和大小
                    if (data.srcWidth > 0 && data.srcHeight > 0) {
                        val rect = RectF()
                        val ratio = data.srcWidth.toDouble() / data.srcHeight.toDouble()
                        var oh = Math.max(data.srcWidth.toDouble(), data.srcHeight.toDouble())
                        var center = PointF((mVideoWidth / 2).toFloat(), (mVideoHeight / 2).toFloat())
                        val ow: Float
                        if (ratio > 1) {
                            ow = oh.toFloat()
                            oh /= ratio
                        } else {
                            ow = (ratio * oh).toFloat()
                        }
                        rect.set(300f, 900f, 300 + ow, 900f + oh.toFloat())
                        rectOriginal = rect
                    }
                    // Places the sticker centred horizontally near the bottom, slightly lower for
                    // scale 2.
                    centerxy = floatArrayOf(0.5f, if (mVideoInfo!!.scale == 2) 0.9f else 0.85f)
                    level = 0
                    Log.e(TAG, "setStickerInfo: $this")
                }
            else {
                mVM.tuningProgress.postValue("贴纸数据格式信息错误")
                return
            }
        else {
            mVM.tuningProgress.postValue("贴纸未下载")
            return
        }

        //添加贴纸
        if (!editDataHandler.stickerInfo.isNullOrEmpty()) {
            editDataHandler.deleteSticker(0)
        }
        editDataHandler.addSticker(mStickerInfo, false)
        //导出已添加的贴纸
        var mStickerExportHandler = StickerExportHandler(
            this,
            mStickerInfo, mVideoWidth, mVideoHeight
        )
        // The sticker is exported first, and then the whole clip is exported at 9:16 over black.
        mStickerExportHandler.export(null)
        Log.e(TAG, "setStickerInfo: $mStickerInfo")
        exportHandler.onExport(
            false, exportInfo.getVideoConfig(
                9f / 16f, Color.BLACK
            ), false, true, !isVip()
        )
    }

    /**
     * Clamps size to 16–35 and maps it linearly onto 0.2–2.8. For example, 16 gives 0.2, 35 gives
     * 2.8, and 25 gives about 1.43.
     */
    private fun getCustomSize(size: Int): Float {
        return 2.6f * (Math.min(35, Math.max(16, size)) - 16) / 19.0f + 0.2f
    }

    /**
     * Duration in seconds of the first scene, or 0 before import. Callers multiply by 1000 for
     * milliseconds.
     */
    private fun getSceneDuration(): Float {
        return if (sceneList.size > 0) sceneList[0].duration else 0f
    }

    inner class ClickProxy {
        fun goToAlbum() {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.type = "vnd.android.cursor.dir/video"
            startActivity(intent)
        }

        /**
         * Sharing needs the first clip finished (downStatus 2). A user who was not VIP on entry
         * must be VIP now; the clip is then saved to the gallery and its path switched to the
         * saved copy before sharing. Type 1 goes to Kwai and anything else to Douyin. Users not
         * yet VIP get the activation-code dialog on one channel and the VIP dialog otherwise.
         */
        fun toShare(type: Int) {
            if (mVideoAdapter.list!![0].downStatus == 2) {
                if (isProTem) {
                    if (isVip()) {
                        isV = false
                        showLoading("正在保存视频到相册")
                        val uri = com.pelvovik.utils.FileUtils.saveVideo2Gallery(
                            this@VideoCuttingResultActivity,
                            mVideoAdapter.list!![0].path
                        )
                        if (uri == null) {
                            showToast(this@VideoCuttingResultActivity, "视频保存失败，请返回上一页面重新生成")
                            hideLoading()
                        } else {
                            showToast(this@VideoCuttingResultActivity, "视频保存成功")
                            hideLoading()
                            val newPath = com.pelvovik.utils.UriUtils.getAbsolutePath(
                                this@VideoCuttingResultActivity,
                                uri
                            )
                            mVideoAdapter.list!![0].path = newPath
                            mVideoAdapter.notifyDataSetChanged()
                            if (type == 1) {
                                shareToKSPublish()
                                return
                            }
                            lifecycleScope.launch(Dispatchers.IO) {
                                shareToDYPublish()
                            }
                        }
                    } else {
                        isV = true
                        if ("toutiao_qw" == getRealChannel()) {
                            val dialog = CdkDialog(mActivity!!)
                            dialog.show(supportFragmentManager)
                        } else {
                            val dialog = VipDialog(
                                mActivity!!,
                                { isProTem = !isVip() },
                                { }
                            )
                            dialog.show(supportFragmentManager)
                        }
                    }
                } else {
                    if (type == 1) {
                        shareToKSPublish()
                        return
                    }
                    lifecycleScope.launch(Dispatchers.IO) {
                        shareToDYPublish()
                    }
                }
            } else {
                showToast(this@VideoCuttingResultActivity, "视频正在生成中...")
            }
        }

        fun back() {
            finish()
        }
    }

}
