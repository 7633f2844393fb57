/*
 * Builds short portrait videos from one source clip: it fetches a random background, title
 * lettering style, music track and sticker, waits for them, then imports the clip, crops it, lays
 * out the captions, music and sticker, and exports. The view model's results arrive through
 * observers that start the downloads, and each finished asset raises mDownloaded. A handler polls
 * until mDownloaded equals mDownloadTotal before importing or rebuilding. The export callback adds
 * the blurred background and preview data, and each success starts the next rebuild until
 * mVideoCount exports are done. Most steps only go on after the previous one finishes, and several
 * index the view model's cached lists.
 */
package com.template.cut.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.viewModels

import com.template.cut.BR

import com.bumptech.glide.Glide
import com.pelvovik.contracts.SAFContract
import com.pelvovik.contracts.SAFRequst
import com.pelvovik.contracts.SAFResult
import com.pelvovik.handler.ExportHandler
import com.pelvovik.handler.StickerExportHandler
import com.pelvovik.handler.edit.EditDataHandler
import com.pelvovik.handler.edit.EditExportHandler
import com.pelvovik.manager.AnalyzerManager
import com.pelvovik.manager.DataManager
import com.pelvovik.model.ExportInfo
import com.pelvovik.model.ImageBean
import com.pelvovik.model.SoundInfo
import com.pelvovik.model.StickerInfo
import com.pelvovik.model.StyleInfo
import com.pelvovik.model.WebMusicInfo
import com.pelvovik.model.WordInfoExt
import com.pelvovik.model.flower.Flower
import com.pelvovik.mvp.model.ImportModel
import com.pelvovik.utils.CommonStyleUtils
import com.pelvovik.utils.PathUtils
import com.pelvovik.utils.SysAlertDialog
import com.pelvovik.utils.Utils
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.CanvasImage
import com.template.cut.base.MyVideoInfo
import com.template.cut.databinding.VideoTuningActivityBinding
import com.template.cut.reform.showToast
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

import java.io.File
import java.io.IOException

/**
 * Screen that holds the generation pipeline and its shared counters; the layout drives it through
 * ClickProxy.
 */
class VideoTuningActivity : BaseActivity() {
    private val videoTuningStates: VideoTuningViewModel by viewModels()
    private var mVideoInfo: MyVideoInfo? = null
    private var mHandler: Handler? = null
    private val TAG = "VideoTuningActivity->"
    private var mExportPath = ""
    /**
     * Width and height of the first clip after cropVideo's portrait branch has set its clip
     * rectangle.
     */
    private var tmpW = 0
    private var tmpH = 0
    /**
     * Canvas size for the sticker layout; setStickerInfo sets these to 720 by 1280, and onImport
     * overwrites them with the last imported clip's size.
     */
    private var mVideoWidth = 0
    private var mVideoHeight = 0
    private var sceneList = ArrayList<Scene>()
    /**
     * Export settings shared by every export call in this screen.
     */
    private val exportInfo = ExportInfo().apply { minSide = 4 }
    private var mExportHandler: EditExportHandler? = null
    private var mFlower: Flower? = null
    private var mSubFlower: Flower? = null
    /**
     * Random picks into the title-lettering list; -1 until the first list arrives.
     */
    private var mFlowerIndex = -1
    private var mSubFlowerIndex = -1
    private var mSoundInfo = SoundInfo()
    /**
     * Index into the cached sticker list; setStickerInfo reads the list at this index, so
     * initStickerInfo must have run first.
     */
    private var mStickerIndex = -1
    private var mStickerInfo = StickerInfo()

    /**
     * Count of assets that have finished or were already on disk: background, music and sticker
     * each add one, so a pass is ready when this equals mDownloadTotal.
     */
    private var mDownloaded = 0
    /**
     * Starts at three, one each for background, music and sticker; onCreate drops it to two when
     * the clip takes no music, since no music download then counts.
     */
    private var mDownloadTotal = 3
    /**
     * Set to false and never read by the code shown here.
     */
    private var isExportVideo = false
    private var isGetFlower = false
    /**
     * Number of videos to produce in one run, taken from the incoming video info.
     * mCurrentVideoCount is the 1-based number of the one being built.
     */
    private var mVideoCount = 1
    private var mCurrentVideoCount = 1
    /**
     * Guards against starting a second export or picking a new clip while one run is in progress.
     */
    private var isGenerating = false

    //获取选择的视频信息
    private val mSAFLauncher = registerForActivityResult(SAFContract()) { result ->
        result?.run {
            // Previous scenes are dropped so the newly picked clips become scene 0.
            sceneList.clear()
            onSAFResult(this)
        }
    }
    //初始化
    override fun onCreate(savedInstanceState: Bundle?) {
        // Wires the pipeline: the export callback, the asset observers, and a delayed start that
        // imports the incoming clip once all assets are counted.
        super.onCreate(savedInstanceState)
        // When the extra is missing only a toast is shown; the delayed start and the count are
        // then skipped, but the asset requests below still run.
        mVideoInfo = intent.getParcelableExtra("mVideoInfo")
        mVideoInfo ?: showToast(this, "视频信息未获取")
        // Runs on the main looper so the polling runnables touch views and counters on the UI
        // thread.
        mHandler = Handler(mainLooper)
        videoTuningStates.tuningProgress.postValue("未选择视频")
        // Default background used until the background list arrives and initCanvasInfo replaces
        // the URL and local path.
        canvasBean = ImageBean(com.template.cut.net.UrlConstant.BASE_URL + "/filemanage/6ecb39f1c12f1a35/bg_style/16100743698260/file.jpg",
        com.template.cut.net.UrlConstant.BASE_URL + "/filemanage/init/bg_style/1643101611137/cover.png")
        canvasBean.localPath="/storage/emulated/0/Android/data/com.template.cut/files/ve/download/BDC91B86B1716C467331B97962A24A6F.png"
        //初始化 编辑数据处理器 和 导出数据处理器
        editDataHandler = EditDataHandler(this, null, null)
        // The export handler calls addData to let this screen fill the VirtualVideo before export,
        // and reports progress, cancel and success.
        exportHandler = ExportHandler(this,object :ExportHandler.GyExportStatueCallBack{
            override fun addData(virtualVideo: VirtualVideo) {
                Log.e(TAG, "addData")
                addDataSource(virtualVideo, true)
            }

            override fun onCancel() {
                isGenerating = false
                videoTuningStates.tuningProgress.postValue("导出取消")
            }

            override fun gyLoading(nPregress: Int, nID: Int) {
                // Integer division of the reported progress by ten, so 537 shows as 53.
                videoTuningStates.tuningProgress.postValue("正在导出视频" + nPregress / 10 + "...")
            }

            override fun onSuccess(path: String) {
                videoTuningStates.tuningProgress.postValue("导出成功 $path")
                // Worked case with mVideoCount 3: success 1 gives 2, rebuild; success 2 gives 3,
                // rebuild; success 3 gives 4, which exceeds 3, so the run ends after three
                // exports.
                mCurrentVideoCount++
                if (mCurrentVideoCount <= mVideoCount) {
                    // The rebuild keeps the current scenes and only redraws random assets, so each
                    // later video reuses the same clip.
                    videoTuningStates.tuningProgress.postValue("正在生成第" + mCurrentVideoCount + "个视频...")
                    rebuildVideo()
                } else {
                    // The flag is cleared only here, in onCancel and in downFailed, so a run that
                    // stops elsewhere keeps selectVideo and createVideo blocked.
                    isGenerating = false
                    videoTuningStates.tuningProgress.postValue("视频生成结束，请前往相册查看结果")
                }
            }

        })

        //绑定图片资源 作为背景
        Glide.with(this).load(canvasBean.fileUrl).into((binding as VideoTuningActivityBinding).uiBackground)
        // Only a present video info starts the automatic first pass.
        if (mVideoInfo != null) {
            (binding as VideoTuningActivityBinding).videoPath.text = "视频路径：" + mVideoInfo!!.path
            mVideoCount = mVideoInfo!!.count
            // 视频框里没有音频 就用不到音频库了
            if(mVideoInfo!!.isMusic==false){
                // Keeps the readiness count consistent with initMusicInfo, which skips music when
                // isMusic is false.
                mDownloadTotal--
            }
            // firstRunning keeps polling every 500 ms after this first one-second delay.
            mHandler?.postDelayed(firstRunning, 1000)
        }

        // The background is only picked when the list is non-empty.
        videoTuningStates.canvasResult.observe(this) {
            if (it.result != null) {
                if (it.result!!.size > 0) {
                    initCanvasInfo(it.result!!)
                }
            }
        }
        Log.e(TAG, "queryCanvasImages: 接口请求")
        videoTuningStates.queryCanvasImages()

        videoTuningStates.tuningProgress.observe(this) {
            (binding as VideoTuningActivityBinding).videoLog.text = it
        }

        // isGetFlower records whether usable lettering data exists; initVEWordInfo checks it and
        // requests the data again when it is false.
        videoTuningStates.requestFlower.observe(this) {
            isGetFlower = if (it.result != null) {
                it.result!!.size > 0
            } else {
                false
            }
            if (isGetFlower) {
                initFlowerInfo(videoTuningStates.requestFlower.value!!.result!!)
                Log.i(TAG, "花字数据: ${it.result}")
            }
        }
        // Lettering downloads are not part of mDownloaded, so the first pass can start before they
        // are unpacked and then falls back to the plain red-free default setup in initVEWordInfo.
        videoTuningStates.requestWordFlower()

        // Music is fetched in two steps: a random category from this result, then the track list
        // for that category through musicListResult.
        videoTuningStates.musicCategoryResult.observe(this) { result ->
            val categories = result.result
            if (categories != null) {
                val randomIndex = (0 until categories.size).random()
                Log.i(TAG, "randomIndex:${randomIndex} name=${categories[randomIndex].name} size=${categories.size}")
                if (randomIndex in 0 until categories.size) {
                    videoTuningStates.requestMusicList(categories[randomIndex].id)
                }
            }
        }

        // The track list feeds initMusicInfo, which picks one track and downloads it.
        videoTuningStates.musicListResult.observe(this) { result ->
            val categories = result.result
            if (categories != null) {
                initMusicInfo(categories)
            }
        }

        videoTuningStates.requestMusicCategories()

        // The sticker list is kept in the view model, and later steps read it again by
        // mStickerIndex.
        videoTuningStates.stickerListResult.observe(this) { result ->
            val categories = result.result
            if (categories != null) {
                initStickerInfo(categories)
            }
        }

        videoTuningStates.requestStickerCategories()
    }

    //结束 Handler 回调
    override fun onDestroy() {
        // Removes both polling runnables so they cannot fire against a destroyed screen.
        mHandler?.also {
            mHandler!!.removeCallbacksAndMessages(null)
            mHandler = null
        }
        super.onDestroy()
    }

    /**
     * Holds captions, music and stickers for the current pass; the export and preview read it
     * through DataManager.loadPreview.
     */
    lateinit var editDataHandler: EditDataHandler

    /**
     * Created in onCreate; both createVideo and setStickerInfo start exports through it.
     */
    lateinit var exportHandler: ExportHandler

    // 画布元素，传过来的字段是固定的 只需要改一下里面背景图片而已
    lateinit var canvasBean: ImageBean

    //初始化画布信息
    private fun initCanvasInfo(list: ArrayList<CanvasImage>){
        // Picks a random background. The file name is the MD5 of its URL, so a URL fetched before
        // is found on disk and counted at once instead of downloaded.
        val randomIndex = (0 until list.size).random()
        canvasBean.fileUrl = list[randomIndex].url
        canvasBean.coverPath = list[randomIndex]!!.url
        val name = MD5.getMD5(list[randomIndex].url)
        val filePath = PathUtils.getBackgroundPath(name)
        Log.e(TAG, "queryCanvasImages: 开始下载")

        if (!FileUtils.isExist(filePath)) {
            downFile(0, list[randomIndex].url, filePath)
        } else {
            // The cached case counts here, because no downFinished call will follow.
            mDownloaded++
            (binding as VideoTuningActivityBinding).canvasLog.text = "背景画布：已下载"
            Glide.with(this).load(canvasBean.fileUrl).into((binding as VideoTuningActivityBinding).uiBackground)
            canvasBean.localPath = filePath
            Log.e(TAG, "下载完成-$filePath")
        }

    }

    //初始化花字信息
    private fun initFlowerInfo(list:ArrayList<Flower>){
        // The title and subtitle picks are independent and may hit the same entry; copies are used
        // so settings on them do not change the cached list.
        mFlowerIndex = (0 until list.size).random()
        mSubFlowerIndex = (0 until list.size).random()
        mFlower = list[mFlowerIndex].copy()
        mSubFlower = list[mSubFlowerIndex].copy()
        mFlower?.takeIf { it != null }?.let {
            val url = it.url
            val decompressionPath = it.localPath
            try {
                // Unpacking happens only when the target is missing; the folder is cleared first
                // so a partial earlier unpack does not remain.
                if (!PathUtils.fileExists(decompressionPath)) {
                    FileUtils.deleteAll(decompressionPath)
                    FileUtils.unzip(this, url, decompressionPath)
                }
                Log.i(TAG,"fIndex:${mFlowerIndex} id=${list[mFlowerIndex].id}  path=${list[mFlowerIndex].url} size=${list.size}")
            } catch (e: java.io.IOException) {
                // A failed unpack is only logged; initVEWordInfo later checks the local path and
                // falls back to the default style.
                e.printStackTrace()
            }
        }
        mSubFlower?.takeIf { it != null }?.let {
            val url = it.url
            val decompressionPath = it.localPath
            try {
                if (!PathUtils.fileExists(decompressionPath)) {
                    FileUtils.deleteAll(decompressionPath)
                    FileUtils.unzip(this, url, decompressionPath)
                }
                Log.i(TAG,"fIndex:${mSubFlowerIndex} id=${list[mSubFlowerIndex].id}  path=${list[mSubFlowerIndex].url} size=${list.size}")
            } catch (e: java.io.IOException) {
                e.printStackTrace()
            }
        }
    }

    //初始化音频信息
    private fun initMusicInfo(list:ArrayList<WebMusicInfo>){
        // Returns before any download, matching the smaller mDownloadTotal set in onCreate.
        if (mVideoInfo?.isMusic == false) {
            return
        }
        val mIndex = (0 until list.size).random()
        Log.i(TAG,"mIndex:${mIndex} name=${list[mIndex].musicName} size=${list.size}")
        setMusicData(mSoundInfo,list[mIndex])
    }

    //初始化贴纸信息
    private fun initStickerInfo(list:ArrayList<StyleInfo>){
        // Picks a random sticker; setStickerData always downloads it, so it counts only through
        // downFinished.
        mStickerIndex = (0 until list.size).random()
        Log.i(TAG,"cIndex:${mStickerIndex} name=${list[mStickerIndex].code}  path=${list[mStickerIndex].caption} size=${list.size}")
        setStickerData(mStickerInfo, list[mStickerIndex])
    }

    /**
     * Poll used by rebuildVideo: once all assets are counted it goes straight to cropVideo,
     * because the scenes from the first import are still in sceneList.
     */
    private val downRunning = object : Runnable {
        override fun run() {
            if (mDownloaded == mDownloadTotal) {
                cropVideo()
            } else {
                mHandler?.postDelayed(this, 500)
            }
        }
    }

    /**
     * Poll used for the first pass: once all assets are counted it imports the incoming clip,
     * which leads through onImport to cropVideo.
     */
    private val firstRunning = object : Runnable {
        override fun run() {
            if (mDownloaded == mDownloadTotal) {
                onAddImp(mVideoInfo!!.path, false)
            } else {
                mHandler?.postDelayed(this, 500)
            }
        }
    }

    /**
     * 使用  SAF 处理返回的视频 列表
     *
     * @param result [SAFResult] 执行 saf 通信的返回结果
     */
    private fun onSAFResult(result: SAFResult) {
        // Turns each picked URI into a media path, keeps read and write access to it across
        // restarts, and imports every supported one.
        videoTuningStates.tuningProgress.postValue("视频选择完成")
        val uriList = result.uriList
        if (uriList != null && uriList.size > 0) {
            // Only the read and write grant bits returned by the picker are kept, since only those
            // may be made persistent.
            val takeFlags = result.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            val pathList = ArrayList<String>()
            for (uri in uriList) {
                try {
                    val mediaObject = MediaObject(this, uri.toString())
                    pathList.add(mediaObject.mediaPath)
                    // Runs after the media object is built, so an unsupported URI throws first and
                    // neither its path nor its permission is kept.
                    contentResolver.takePersistableUriPermission(uri, takeFlags)
                } catch (e: InvalidArgumentException) {
                    e.printStackTrace()
                    Log.e("onSAFResult", "onSAFResult: " + e.message)
                }
            }
            // 排除不支持的
            if (pathList.size > 0) {
                // Each path is imported on its own, and every import ends in cropVideo, which only
                // uses scene 0.
                for (path in pathList) {
                    onAddImp(path,false)
                }
            }
            // 数量不一致 表明，有不支持的素材
            if (pathList.size != uriList.size) {
                // A shorter path list than URI list means at least one file failed to load.
                if (uriList.size == 1) {
                    showToast(this, "文件不支持")
                } else {
                    showToast(this, "部分文件不支持")
                }
            }
        }
    }

    /**
     * 重新生成 视频通知
     */
    private fun rebuildVideo() {
        // Resets the asset count and redraws every asset from the cached view model lists, then
        // polls until the new downloads are counted before cropping and exporting again.
        mDownloaded = 0
        (binding as VideoTuningActivityBinding).flowerLog.text = "顶部字体：等待配置"
        (binding as VideoTuningActivityBinding).stickerLog.text = "底部贴纸：等待下载"
        (binding as VideoTuningActivityBinding).musicLog.text = "背景音乐：等待下载"
        (binding as VideoTuningActivityBinding).canvasLog.text = "背景画布：等待下载"
        // These reads assume all four lists arrived earlier; the first pass cannot finish without
        // the background, music and sticker lists.
        initFlowerInfo(videoTuningStates.requestFlower.value!!.result!!)
        initStickerInfo(videoTuningStates.stickerListResult.value!!.result!!)
        initMusicInfo(videoTuningStates.musicListResult.value!!.result!!)
        initCanvasInfo(videoTuningStates.canvasResult.value!!.result!!)
        mHandler?.postDelayed(downRunning, 1000)
    }

    /**
     * Starts a download whose id is the given type, so downFinished can route the result: 0
     * background, 1 music, 2 sticker.
     */
    fun downFile(type: Int, url: String, path: String) {
        val utils = DownLoadUtils(this, type, url, path)
        utils.setConfig(0, 50, 100)
        // Cancel and failure both stop the pass through downFailed; progress is ignored.
        utils.DownFile(object : IDownListener {
            override fun Finished(id: Long, localPath: String) {
                downFinished(id.toInt(), localPath)
            }

            override fun Canceled(id: Long) {
                endDown(id.toInt())
                downFailed()
            }

            override fun onFailed(id: Long, error: Int) {
                endDown(id.toInt())
                downFailed()
            }

            override fun onProgress(id: Long, progress: Int) {}
        })
    }

    /**
     * Stores each finished asset where later steps read it and raises mDownloaded, which the
     * polling runnables wait on.
     */
    fun downFinished(type: Int, localPath: String) {
        Log.e(TAG, "下载完成 $type -path= $localPath")
        when (type) {
            0 -> {
                canvasBean.localPath = localPath
                // Counting after setting localPath means addDataSource will load the new file.
                mDownloaded++
                (binding as VideoTuningActivityBinding).canvasLog.text = "背景画布：已下载"
                Glide.with(this).load(canvasBean.fileUrl).into((binding as VideoTuningActivityBinding).uiBackground)
            }
            1 -> {
                mSoundInfo.path = localPath
                mDownloaded++
                (binding as VideoTuningActivityBinding).musicLog.text = "背景音乐：已下载"
            }
            2 -> {
                // Reads the same entry that setStickerInfo later checks for isdownloaded and its
                // config path.
                val styleInfo = videoTuningStates.stickerListResult.value!!.result!![mStickerIndex]
                val file = File(localPath)
                if (FileUtils.isExist(file)) {
                    try {
                        // The unpack folder is named from the archive path's hash, so each archive
                        // gets its own folder.
                        val outPath = PathUtils.getFilePath(PathUtils.getRdSpecialPath(), localPath.hashCode().toString())
                        val path = FileUtils.unzip(PathUtils.getFilePath(file), outPath)
                        if (!TextUtils.isEmpty(path)) {
                            val configFile = File(path, "config.json")
                            // setStickerInfo later looks for config.json in this folder.
                            styleInfo.mlocalpath = configFile.parent
                            CommonStyleUtils.getConfig(configFile, styleInfo)
                            styleInfo.isdownloaded = true

                            FileUtils.deleteAll(file)
                            (binding as VideoTuningActivityBinding).stickerLog.text = "底部贴纸：已下载"
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // Counted on every path, so a sticker that fails to unpack is left out instead of
                // holding the export back.
                mDownloaded++
            }
        }
        // Currently has no effect, since endDown is empty.
        endDown(type)
    }

    /**
     * Lays out the title and optional subtitle over the first scene, then goes on to music,
     * sticker and export through setMusicInfo.
     */
    fun initVEWordInfo() {
        // Without lettering data the pass stops here: the data is requested again, but nothing
        // resumes the pass when it arrives.
        if (!isGetFlower) {
            videoTuningStates.tuningProgress.postValue("字体：花字数据未获取")
            videoTuningStates.requestWordFlower()//重新请求花字数据
            return
        }
        // Clears earlier captions so a rebuild does not stack titles.
        editDataHandler.deleteWordNewAll()
        editDataHandler.setEditMode(3002)
        val wordInfoExt = WordInfoExt()
        wordInfoExt.setIsExtractWord(true)
        wordInfoExt.initDefault("测试")
        // The caption runs over the whole scene; sceneDuration is in seconds, so 12.5 s gives
        // 12500 ms.
        wordInfoExt.setTimeline(0, (sceneDuration * 1000).toInt())
        //设置主标题文本对象
        val title = if (mVideoInfo != null) mVideoInfo!!.title else "这是主标题还好肥哦啊"
        // Falls back to a fixed title only when no video info was passed.
        wordInfoExt.text = title
        val flower = mFlower
        // The style is used only if its unpacked folder exists; otherwise a default colour is set
        // instead.
        if (flower != null && PathUtils.fileExists(flower.getLocalPath())) {
            wordInfoExt.flower = mFlower
            (binding as VideoTuningActivityBinding).flowerLog.text = "顶部标题：花子样式配置成功"
        } else {
            (binding as VideoTuningActivityBinding).flowerLog.text = "顶部标题：花子样式配置失败，使用默认字体"
            wordInfoExt.kokColor = -0x10000
        }
        // The sizes are fixed, so neither title nor subtitle uses getCustomSize.
        wordInfoExt.textSize = 3f
        val mCaption = wordInfoExt.caption
        Log.e(TAG, "isAutoSize: true" + wordInfoExt.caption.showRectF)
        // cropVideo only runs this after checking that sceneList is not empty.
        val scene =
            sceneList[0]
        // Matches the 720 by 1280 canvas and the 0.5625 aspect set in cropVideo.
        wordInfoExt.setParentSize(720, 1280)
        wordInfoExt.refresh(false)
        mCaption.setApplyScene(scene) //设置应用到 scene 内，方便计算
        mCaption.refreshSize()
        mCaption.refreshMeasuring()
        wordInfoExt.refresh(false)
        // The box keeps the caption's measured size and centres it vertically at 0.15: a height of
        // 0.1 gives a top of 0.10 and a bottom of 0.20.
        val dst = RectF()
        dst.set(
            0f,
            0.15f - mCaption.showRectF.height() / 2,
            mCaption.showRectF.width(),
            mCaption.showRectF.height() / 2 + 0.15f
        )
        Log.e(TAG, "initVEWordInfo: dst=$dst  size=${wordInfoExt.textSize}")
        mCaption.refreshShowRectF(dst, true)
        Log.e(
            TAG,
            "caption: text=" + wordInfoExt.caption.text + "  scale=" + wordInfoExt.caption.scale + " size=" + wordInfoExt.textSize +
                    " \n ow=" + wordInfoExt.caption.originShow?.width() + " oh=" + wordInfoExt.caption.originShow?.height() +
                    " \n ow=" + wordInfoExt.caption.showRectF?.width() + " oh=" + wordInfoExt.caption.showRectF?.height() + " "
        )
        // Added before the subtitle, so the title is the first caption.
        editDataHandler.addWordNewInfo(wordInfoExt, false)
        //添加副标题
        if(mVideoInfo?.subtitle!=null&&mVideoInfo!!.subtitle!!.isNotEmpty()){
            // The subtitle is added only for a non-empty string and is set up like the title, but
            // smaller and with no scene binding or remeasuring.
            val wordInfoExt2 = WordInfoExt()
            wordInfoExt2.setIsExtractWord(true)
            wordInfoExt2.initDefault("测试")
            wordInfoExt2.textSize = 2f
            wordInfoExt2.setTimeline(0, (sceneDuration * 1000).toInt())
            //设置副标题文本对象
            wordInfoExt2.text = mVideoInfo!!.subtitle
            wordInfoExt2.setParentSize(720, 1280)
            if (mSubFlower!= null && PathUtils.fileExists(mSubFlower!!.getLocalPath())) {
                wordInfoExt2.flower = mSubFlower
            }else{
                wordInfoExt2.kokColor = -0x10000
            }
            val subCaption = wordInfoExt2.caption
            wordInfoExt2.refresh(false)
            // Same layout rule as the title, centred at 0.2 instead of 0.15.
            val dst2 = RectF()
            dst2.set(
                0f,
                0.2f - subCaption.showRectF.height() / 2,
                subCaption.showRectF.width(),
                subCaption.showRectF.height() / 2 + 0.2f
            )
            Log.e(TAG, "initVEWordInfo: dst=$dst2  size=${wordInfoExt.textSize}")
            subCaption.refreshShowRectF(dst2, true)
            editDataHandler.addWordNewInfo(wordInfoExt2, false)
        }
        // Music is added next, and the sticker step that follows starts the export.
        setMusicInfo()
    }

    fun endDown(type: Int) {}

    /**
     * Stops both polls so the pass never starts with a missing asset, and frees the screen for a
     * new attempt.
     */
    private fun downFailed() {
        mHandler?.removeCallbacks(downRunning)
        mHandler?.removeCallbacks(firstRunning)
        isGenerating = false
        videoTuningStates.tuningProgress.postValue("资源下载失败，请重试")
    }

    /**
     * Called from the export callback to fill the VirtualVideo: scene 0 gets the blurred
     * background, then the preview data and analysis are loaded.
     */
    private fun addDataSource(video: VirtualVideo, isBestVideo: Boolean) {
        // Uses whichever background file was last set in canvasBean, either the downloaded one or
        // the default.
        val mediaObject = MediaObject(applicationContext, canvasBean.localPath)
        mediaObject.setBlurConfig(VisualFilterConfig.BlurConfig(VisualFilterConfig.BlurConfig.BlurType.GAUSSIAN).also {
                config ->
            config.setIntensity(0.2f)
        })
        // The background fills the frame while keeping its aspect, so the cropped clip sits on a
        // blurred full-screen backdrop.
        mediaObject.aspectRatioFitMode = AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING
        // The background is built even when there is no scene, but nothing is added.
        if (sceneList.isEmpty()) {
            videoTuningStates.tuningProgress.postValue("未选择视频")
            return
        }
        sceneList[0].background = mediaObject
        video.addScene(sceneList[0])
        DataManager.loadPreview(video, editDataHandler, 0, isBestVideo)
        AnalyzerManager.getInstance().extraMedia(sceneList, isBestVideo)    //进入分析资源模块
    }

    /**
     * Handlers bound to the layout as clickProxy in getDataBindingConfig.
     */
    inner class ClickProxy {

        /**
         * Starts a new run with the current edit data; the count is reset so onSuccess builds
         * mVideoCount videos in all.
         */
        fun createVideo() {
            if (isGenerating) {
                showToast(this@VideoTuningActivity, "视频正在生成中，请稍后...")
                return
            }
            isGenerating = true
            // Must be reset before exporting, because onSuccess compares it with mVideoCount.
            mCurrentVideoCount = 1
            exportHandler.onExport(false, exportInfo.getVideoConfig(0.5625f, Color.BLACK), false, true, false)

        }

        //读取按键
        fun selectVideo() {
            // Lets the user pick new clips, but only after the first assets are all counted and
            // while no run is active.
            if (isGenerating) {
                showToast(this@VideoTuningActivity, "视频正在生成中，请稍后...")
                return
            }
            // Blocking here keeps a new import from running before the background, music and
            // sticker are ready.
            if (mDownloaded < mDownloadTotal) {
                showToast(
                    this@VideoTuningActivity,
                    "$mDownloaded 首次资源正在加载中 请稍等"
                )
                return
            }
            // Asks for read access on Android 10 and later and write access below it, then opens
            // the picker without waiting for the answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this@VideoTuningActivity._requestPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            } else {
                this@VideoTuningActivity._requestPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

            showToast(this@VideoTuningActivity, "选择视频")
            // Only video types can be picked; the result goes to mSAFLauncher.
            mSAFLauncher.launch(SAFRequst(arrayOf("video/*"), false))
        }

        fun back() {
            onBackPressed()
        }

    }

    /**
     * Clamps importance to 16..35 and maps it linearly onto 0.2..2.8; 25 gives (25 - 16) / 19 =
     * 0.474, and 0.2 + 0.474 × 2.6 = 1.43.
     */
    private fun getCustomSize(importance: Int): Float {
        val normalizedValue = (Math.min(35, Math.max(16, importance)) - 16) / (35 - 16).toFloat()

        // 将归一化的值映射到 0.2f 到 2.8f 的范围内
        return 0.2f + normalizedValue * 2.6f
    }

    /**
     * Fills the sound record for the chosen track and downloads it, or counts it at once if a file
     * named by the MD5 of its URL exists.
     */
    private fun setMusicData(info: SoundInfo, music: WebMusicInfo) {
        // Frees the old sound record before it is filled again.
        mSoundInfo.recycle()
        // The music is clipped to the scene length in milliseconds once a scene exists. For
        // example, a 30000 ms track on a 12.5 s scene gives start 0 and end 12500.
        val durt =
            if (sceneDuration > 0 && music.duration > sceneDuration * 1000) (sceneDuration * 1000).toInt() else music.duration.toInt()
        info.name = music.musicName
        // A new random id each pass, so the edit data treats it as a new track.
        info.id = Utils.getRandomId()
        info.start = 0
        info.end = durt
        info.trimStart = 0
        info.trimEnd = durt
        // The cached path depends only on the track URL, so the same track is downloaded once.
        val path = PathUtils.getMusicPath(MD5.getMD5(music.musicUrl))
        Log.e(TAG, "音频文件: 开始下载")
        if (!FileUtils.isExist(path)) {
            downFile(1, music.musicUrl, path)
        } else {
            info.path = path
            mDownloaded++
            (binding as VideoTuningActivityBinding).musicLog.text = "背景音乐：已下载"
            Log.e(TAG, "音频文件已存在-$path")
        }

    }

    /****************************************音乐与贴纸处理相关函数***********************/
    private fun setMusicInfo() {
        // For clips without music the music step is skipped, but the sticker step still runs and
        // starts the export.
        if (mVideoInfo?.isMusic == false) {
            setStickerInfo()
            return
        }
        editDataHandler.setEditMode(32)
        // A missing file stops the pass here, so neither the sticker nor the export follows.
        if (!File(mSoundInfo.path).exists()) {
            showToast(this@VideoTuningActivity, "音频文件不存在，请重试")
            return
        }
        Log.i(TAG, "setMusicInfo: $mSoundInfo")
        val musicList = editDataHandler.musicList
        // Replaces the first music entry so rebuilds keep a single track.
        if (musicList != null && !musicList.isEmpty()) {
            editDataHandler.deleteMusic(0)
        }
        editDataHandler.addMusic(mSoundInfo, false)
        videoTuningStates.tuningProgress.postValue("设置背景音频")
        setStickerInfo()
    }

    /**
     * Sets the sticker's timing and id and downloads its archive; the URL is in the caption field.
     */
    private fun setStickerData(info: StickerInfo,  styleInfo: StyleInfo) {
        // During the first pass there is no scene yet, so end is 0 here; setStickerInfo sets it
        // again from the scene length.
        info.start = 0
        info.end = (sceneDuration * 1000).toLong()
        info.id = Utils.getRandomId().toLong()
        // The archive path is named by the MD5 of the URL, but no cache check is made, so it is
        // always downloaded.
        val path = PathUtils.getDownloadZip(MD5.getMD5(styleInfo.caption))
        val caption = styleInfo.caption
        downFile(2, caption, path)

    }

    /**
     * Puts the downloaded sticker near the bottom of the 720 by 1280 canvas, replaces any earlier
     * sticker, exports the sticker and then starts the video export.
     */
    private fun setStickerInfo() {
        editDataHandler.setEditMode(31)
        // Uses the same entry downFinished unpacked, picked by mStickerIndex.
        val styleInfo = videoTuningStates.stickerListResult.value!!.result!![mStickerIndex]
        // An archive that failed to unpack leaves isdownloaded false, so the pass ends here
        // without an export.
        if ( styleInfo.isdownloaded) {
            val configFile = File(styleInfo.mlocalpath, "config.json")
            if (!FileUtils.isExist(configFile)) {
                videoTuningStates.tuningProgress.postValue("贴纸数据格式信息错误")
                return
            }
            // Timing is set again because the scene duration is only known after import.
            mStickerInfo.start = 0
            mStickerInfo.end = (sceneDuration * 1000).toLong()
            mStickerInfo.styleId = styleInfo.pid
            mStickerInfo.setCategory(styleInfo.category, styleInfo.icon)
            mStickerInfo.resourceId = styleInfo.resourceId
            // Fixed canvas size for the sticker layout, matching the caption parent size.
            mVideoWidth = 720
            mVideoHeight = 1280
            Log.e(TAG, "video: w=$mVideoWidth h=$mVideoHeight")
            Log.e(TAG, "setStickerInfo: w=${styleInfo.srcWidth}h=${styleInfo.srcHeight}")
            // Without a source size the sticker keeps whatever rectangle it had.
            if (styleInfo.srcWidth > 0 && styleInfo.srcHeight > 0) {
                val rect = RectF()
                val width = styleInfo.srcWidth
                val height = styleInfo.srcHeight
                // The long side of the source sets the box size and the ratio sets the short side,
                // keeping the source aspect.
                val factor = width / height
                var hh = Math.max(width, height) // 画框的长边
                val center = PointF(mVideoWidth / 2.toFloat(), mVideoHeight / 2.toFloat())
                var ww: Float
                // Worked case: 400 by 200 gives factor 2, hh 400, so ww becomes 400 and hh 200.
                if (factor > 1) { // 宽>高
                    ww = hh.toFloat()
                    hh /= factor
                } else {
                    ww = (factor * hh).toFloat()
                }
                // Sets left 300, top 900, right 300 + ww, bottom 900 + hh; for 400 by 200 that is
                // 300, 900, 700, 1100.
                rect[300f, 900f, 300 + ww] = 900 + hh.toFloat()
                mStickerInfo.rectOriginal = rect
            }
            // Centre as fractions of the canvas: horizontally centred, 85 percent down.
            mStickerInfo.centerxy = floatArrayOf(0.5f, 0.85f) // 中心点位置
            mStickerInfo.level = 0
            Log.e(TAG, "setStickerInfo: $mStickerInfo")
            val stickerInfoList = editDataHandler.stickerInfo
            // Only the first sticker is removed, so one earlier sticker is replaced on each pass.
            if (stickerInfoList != null && !stickerInfoList.isEmpty()) {
                editDataHandler.deleteSticker(0)
            }
            editDataHandler.addSticker(mStickerInfo, false) // 添加到缓存区
            // The sticker is exported at 720 by 1280 before the video export begins.
            val stickerHandler = StickerExportHandler(this, mStickerInfo, mVideoWidth, mVideoHeight)
            stickerHandler.export(null)
            Log.e(TAG, "setStickerInfo: $mStickerInfo")

            // Starts the export, whose callback calls addDataSource and, on success, counts the
            // video.
            exportHandler.onExport(
                false,
                exportInfo.getVideoConfig(0.5625f, Color.BLACK),
                false,
                true,
                false
            )
        } else {
            videoTuningStates.tuningProgress.postValue("贴纸未下载")
        }
    }

    /**
     * 对资源进行检查 需要拦截不支持的时候进行提示
     *
     * @param path 路径
     */
    fun Activity.aeMediaLimitCheck(path: String): MediaObject? {
        // Returns the media object, or null after a short dialog when the file cannot be read.
        var mediaObject: MediaObject? = null
        try {
            mediaObject = MediaObject(this, path)
        } catch (e: InvalidArgumentException) {
            SysAlertDialog.showAutoHideDialog(this, null, "不支持的图片或视频 素材路径：$path", Toast.LENGTH_SHORT)
        }
        return mediaObject
    }

    /**
     * 对导入的资源进行检查 将合理的资源添加到 拥有 合理资源检查功能的转码列表中
     *
     * @param path 视频路径
     */
    fun Activity.onAddImp(path: String, isBestVideo: Boolean) {
        // Imports only paths that aeMediaLimitCheck accepts; an unsupported path ends the pass
        // with just the dialog.
        val mediaObject = aeMediaLimitCheck(path)
        if (null != mediaObject) {
            onImport(true, mediaObject)
        }
    }

    /**
     * 统一处理导入
     *
     * @param media   要处理的媒体数据
     */
    fun Activity.onImport(isClose: Boolean, media: MediaObject) {
        // Transcodes one media item and turns each result into a scene, then runs cropVideo to
        // continue the pass.
        val mList = ArrayList<MediaObject>()
        mList.add(media)
        // The screen stays on while transcoding and is released when results arrive.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //开始转码
        val importModel = ImportModel(this)
        importModel.onImport(mList, object : ImportModel.CallBack {
            override fun onFailed() {
            }

            override fun onResult(list: List<MediaObject?>) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                val size = list.size
                val arrLists = ArrayList<MediaObject>()
                val arrScenes = ArrayList<Scene?>()

                videoTuningStates.tuningProgress.postValue("视频选择完成，正在配置画布")

                // Every result gets its own scene, all appended to sceneList, but the later steps
                // only use scene 0.
                for (i in 0 until size) {
                    val scene = VirtualVideo.createScene()
                    scene.addMedia(list[i])
                    val mediaObject = list[i]
                    // Overwritten by each item, so the last item's size remains; setStickerInfo
                    // replaces it with 720 by 1280.
                    mVideoWidth = mediaObject!!.width
                    mVideoHeight = mediaObject.height
                    arrScenes.add(scene)
                    arrLists.add(mediaObject)
                }
                // New scenes are appended, so without the clear in mSAFLauncher scene 0 would stay
                // the first clip ever imported.
                sceneList.addAll(arrScenes.filterNotNull())
                Log.e(TAG, "arrScenes.size: " + arrScenes.size)
                // The edit data gets the first scene's length in milliseconds.
                if (sceneList.size > 0) {
                    editDataHandler.editingVideoDuration = Utils.s2ms(sceneList[0].getDuration())
                }
                (binding as VideoTuningActivityBinding).videoRes.text = "视频资源：转换完成"
                cropVideo()
            }
        }, isClose)
    }

    /***********************  媒体数据裁剪 分辨率适应  **********************/
    fun cropVideo() {
        // Crops a portrait clip to a 4:3 band, sets the 0.5625 output aspect (720 / 1280) for
        // either orientation, then runs initVEWordInfo to continue the pass.
        if (sceneList.isNullOrEmpty()) {
            return
        }
        val scene = sceneList[0]
        // Only the first media of the first scene is cropped.
        val mediaObject = scene.allMedia[0] as MediaObject
        Log.e(TAG, "cropVideo: w=${mediaObject.width}h${mediaObject.height} duration=${sceneDuration}")
        // Landscape clips are not cropped, only fitted to the portrait aspect.
        if (mediaObject.width > mediaObject.height) {//横屏
            editDataHandler.setAsp(0.5625f)
            initVEWordInfo()
        } else {
            tmpW = mediaObject.width
            // The band height is three quarters of the width: a 1080 wide clip gives 810, so the
            // clip rectangle is 0, 370, 1080, 1180.
            tmpH = (mediaObject.width / 1.3333333333333333).toInt()
            mediaObject.setClipRectF(RectF(0F, 370F, tmpW.toFloat(), (tmpH + 370).toFloat()))
            mediaObject.showRectF = null
            // Puts the same scene object back at index 0.
            sceneList[0] = scene
            Log.e(TAG, "裁剪后1: w=${(scene.allMedia[0] as MediaObject).width}h${(scene.allMedia[0] as MediaObject).height}")
            videoTuningStates.tuningProgress.postValue("视频裁剪")
            editDataHandler.setAsp(0.5625f)
            Log.e(TAG, "裁剪后2: w=${(scene.allMedia[0] as MediaObject).width}h${(scene.allMedia[0] as MediaObject).height}")

            // Stores the size the media reports after the clip and aspect change.
            tmpW = (scene.allMedia[0] as MediaObject).width
            tmpH = (scene.allMedia[0] as MediaObject).height

            initVEWordInfo()

        }
    }

    /**
     * 获取 当前场景的时间 ，如果无法获取的时候 返回 0
     *
     * @return 以秒为单位 float 类型的时间
     */
    private val sceneDuration: Float
        get() = if (sceneList.size > 0) sceneList[0].duration else 0f


    /**
     * Binds the layout to the view model as viewModel and to a new ClickProxy as clickProxy, which
     * is how the buttons reach createVideo, selectVideo and back.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.video_tuning_activity, BR.viewModel, videoTuningStates)
            .addBindinParam(BR.clickProxy, ClickProxy())
    }

}
