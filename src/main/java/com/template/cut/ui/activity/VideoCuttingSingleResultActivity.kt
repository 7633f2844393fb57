/*
 * Builds and exports one short video with no user input. onCreate reads the video info and
 * optional picture-in-picture JSON from the intent, asks the view model for canvas backgrounds,
 * word-flower styles, music and stickers, and downloads one random pick of each. mDownloaded
 * counts finished, failed or cancelled downloads, and firstRunning polls it against
 * mDownloadTotal. When they match, the source video is imported into scene 0 and a fixed chain
 * runs: cropVideo, initPIP, initVEWordInfo, setMusicInfo, setStickerInfo and finally
 * exportHandler.onExport. The export callbacks feed the blurred background and editDataHandler's
 * items into the VirtualVideo, then open RenderVideoActivity with the output path.
 */
package com.template.cut.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelvovik.gson.Gson
import com.pelvovik.handler.ExportHandler
import com.pelvovik.handler.StickerExportHandler
import com.pelvovik.handler.edit.EditDataHandler
import com.pelvovik.handler.edit.EditExportHandler
import com.pelvovik.manager.AnalyzerManager
import com.pelvovik.manager.DataManager
import com.pelvovik.model.CollageInfo
import com.pelvovik.model.ExportInfo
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
import com.pelvovik.utils.Utils
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.CanvasImage
import com.template.cut.base.HomeTaskState
import com.template.cut.base.MyVideoInfo
import com.template.cut.databinding.ActivityVideoCuttingSingleResultBinding
import com.template.cut.reform.showToast
import com.template.cut.request.ResponseResult
import com.template.cut.ve.showTips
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
import com.alvaza.models.caption.CaptionItem
import com.template.cut.BR
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoCuttingSingleResultActivity : BaseActivity() {

    /**
     * View model that serves the canvas, flower, music-category, music-list and sticker LiveData,
     * and a tuningProgress status string that export callbacks append to.
     */
    private val mVM: VideoCuttingSingleResultViewModel by viewModels()
    val TAG = "VideoCuttingResultActivity->"

    /**
     * Bound UI state: showtipList is the rotating tip text, imageUrl is the cover shown while
     * waiting, and progress is the bar value that both the timer and export progress move.
     */
    private val singleStates: SingleVideoStates by viewModels()

    /**
     * Created on the main looper in onCreate and nulled in onDestroy. Every post uses ?., so
     * nothing new is scheduled after destroy.
     */
    private var mHandler: Handler? = null

    /**
     * Starts with preset URLs and a local path from onCreate, and initCanvasInfo may overwrite
     * them. addDataSource uses localPath as the blurred background of scene 0.
     */
    lateinit var canvasBean: ImageBean // 画布背景

    /**
     * Set to true once export starts adding data. It stops progressRunning from rescheduling
     * itself.
     */
    private var isDownloading = false

    private var isExportVideo = false

    private var isGenerating = false

    private var mExportPath: String = ""

    private var mExportHandler: EditExportHandler? = null

    /**
     * Filled by onImport. Cropping, duration and export use only index 0.
     */
    val sceneList = arrayListOf<Scene>()
    /**
     * The same ExportInfo serves every onExport call, each asking for a 0.5625 (9:16) config on a
     * black background.
     */
    private val exportInfo = ExportInfo().apply {
        minSide = 4
    }

    /**
     * Comes from the intent extra. Most steps after the import use mVideoInfo!!, so the chain
     * assumes it is non-null.
     */
    private var mVideoInfo: MyVideoInfo? = null
    /**
     * Set by the requestFlower observer only when the result is non-empty. It gates
     * initVEWordInfo.
     */
    private var isGetFlower = false
    /**
     * Random indexes into the flower list picked in initFlowerInfo. The main and sub indexes are
     * drawn independently, so they can be equal.
     */
    private var mFlowerIndex = -1
    private var mSubFlowerIndex = -1
    private var mFlower: Flower? = null
    private var mSubFlower: Flower? = null

    //---音乐
    private val mSoundInfo = SoundInfo()

    //---贴纸
    private var mStickerIndex = -1
    /**
     * Filled in two passes: setStickerData sets timing and id before the download, and
     * setStickerInfo sets style, category, rect and centre after it.
     */
    private val mStickerInfo = StickerInfo()

    // 下载总数
    private var mDownloadTotal = 3

    /**
     * Goes up exactly once per asset (canvas, music, sticker), whether the file was cached,
     * downloaded, failed or was cancelled. For example, with isMusic false the total is 2, so
     * canvas plus sticker unblock firstRunning.
     */
    private var mDownloaded = 0

    private var mType = 0

    private var mVideoCount = 1
    private var mCurrentVideoCount = 1

    var playIndex = -1


    /**
     * Runs from the export addData callback. It wraps canvasBean.localPath in a MediaObject with
     * Gaussian blur at intensity 0.2 and attaches it as scene 0's background. It then adds that
     * scene to the video and passes the video, editDataHandler and the isExport flag to
     * DataManager.loadPreview, and the scene list to AnalyzerManager.
     */
    private fun addDataSource(video: VirtualVideo, isExport: Boolean) {
        // 加载预览
        val mp =
            MediaObject(applicationContext, canvasBean.localPath)
        //设置模糊配置
        val blurConfig = VisualFilterConfig.BlurConfig(VisualFilterConfig.BlurConfig.BlurType.GAUSSIAN)
        blurConfig.setIntensity(0.2f)
        mp.setBlurConfig(blurConfig)
        mp.aspectRatioFitMode = AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING
        sceneList[0].background = mp
        if (sceneList.isEmpty()) return

        video.addScene(sceneList[0])
        DataManager.loadPreview(video, editDataHandler, 0, isExport)
        AnalyzerManager.getInstance().extraMedia(sceneList, isExport)
    }

    // 用来判断位视频是否经过了裁剪
    private var isClip = false
    private var tmpW = 0
    private var tmpH = 0
    /**
     * Target width/height ratio indexed by mVideoInfo.scale (0 to 3). For example, with scale 1
     * and a 1080-wide video, tmpH is 1080 / (4/3) = 810.
     */
    private val scaleArray = arrayListOf(1f, 4f / 3f, 3f / 4f, 6f / 7f)

    /**
     * First step after import. A landscape source is left uncropped and isClip stays false.
     * Otherwise a band of height width/ratio starting 370 px from the top is clipped, the editing
     * aspect is set to 9:16, and isClip becomes true, which moves the captions to mainTxtTop-based
     * rows. Example: 1080x1920 with scale 0 clips to (0, 370, 1080, 1450).
     */
    fun cropVideo() {
        if (sceneList.isEmpty()) return
        val scene = sceneList[0]

        val media = scene.allMedia[0] as MediaObject
        Log.e(TAG, "cropVideo: w=${media.width}h${media.height} duration=${getSceneDuration()}")

        // Only width strictly greater than height counts as landscape. A square source is cropped
        // like a portrait one.
        if (media.width > media.height) {
            //当前为横板视频，不做裁剪
            initPIP()
            isClip = false
            return
        }
        tmpW = media.width
        tmpH = (media.width.toFloat() / scaleArray[mVideoInfo!!.scale]).toInt()
        val top = 370
        // 从顶部偏移处按比例裁剪视频区域
        media.setClipRectF(
            RectF(
                0f,
                top.toFloat(),
                tmpW.toFloat(),
                (tmpH + top).toFloat()
            )
        )
        media.setShowRectF(null)
        // Writes the same Scene object back to index 0. The clip rect was already set on its
        // media.
        sceneList[0] = scene

        Log.e(
            TAG,
            "裁剪后1: w=${(scene.allMedia[0] as MediaObject).width}h${(scene.allMedia[0] as MediaObject).height}"
        )

        // 0.5625 is 720/1280, the same ratio used for the export config and the sticker frame.
        editDataHandler.setAsp(0.5625f)
        Log.e(
            TAG,
            "裁剪后2: w=${(scene.allMedia[0] as MediaObject).width}h${(scene.allMedia[0] as MediaObject).height}"
        )

        // Reads the media size again after setAsp. The log lines before and after show whether
        // setAsp changed it.
        tmpW = (scene.allMedia[0] as MediaObject).width
        tmpH = (scene.allMedia[0] as MediaObject).height


        isClip = true
        //确定裁剪后，再加载画中画数据
        initPIP()
    }


    //--裁剪结束，执行画中画处理
    var pipList = arrayListOf<CollageInfo>()
    /**
     * With no collages, captions are added at once. Otherwise each collage is added first and
     * captions follow 500 ms later on mHandler, a step that is skipped if the handler was already
     * nulled.
     */
    private fun initPIP() {
        if (pipList.isEmpty()) {
            initVEWordInfo()
        } else {
            for (col in pipList) editDataHandler.addCollageGy(col)
            mHandler?.postDelayed({ initVEWordInfo() }, 500)
        }
    }

    /**
     * Collages restored from JSON carry their media tag as a String. A non-empty string is turned
     * into a VideoOb through ParcelableUtils, an empty string is left as it is, and any non-String
     * tag is set to null.
     */
    private fun fixRestorePIPList(list: List<CollageInfo>) {
        var returnedVideo: String?
        for (pipInfo in list) {
            val returnedMediaObject: MediaObject = pipInfo.getMediaObject()
            val `object` = returnedMediaObject.tag
            if (`object` is String) {
                returnedVideo = `object`
                if (!TextUtils.isEmpty(returnedVideo)) {
                    returnedMediaObject.tag = ParcelableUtils.toParcelObj(returnedVideo, VideoOb.CREATOR)
                }
            } else {
                returnedMediaObject.tag = null
            }
        }
    }

    /**
     * Created in onCreate with two null arguments. It collects the PIP, caption, music and sticker
     * items that loadPreview later pushes into the exported video.
     */
    lateinit var editDataHandler: EditDataHandler

    /**
     * Picks a random canvas image and records its URL as both file URL and cover. The local file
     * name is the MD5 of the URL, so an earlier download is reused and counted at once. Otherwise
     * a type-0 download is started, and downFinished sets localPath and counts it.
     */
    private fun initCanvasInfo(list: ArrayList<CanvasImage>) {
        // (0 until size).random() throws on an empty range; the canvasResult observer only calls
        // here when size > 0.
        val canvasIndex = (0 until list.size).random()
        canvasBean.fileUrl = list[canvasIndex].url
        canvasBean.coverPath = list[canvasIndex].url
        //---画布
        val filePath = PathUtils.getBackgroundPath(MD5.getMD5(list[canvasIndex].url))
        Log.e(TAG, "queryCanvasImages: 开始下载")
        if (!FileUtils.isExist(filePath)) {
            downFile(0, list[canvasIndex].url, filePath)
        } else {
            mDownloaded++
            canvasBean.localPath = filePath
            Log.e(TAG, "下载完成-$filePath")
        }
    }

    /**
     * Vertical base for the captions when the video was cropped. onCreate sets it from scale: 0
     * gives -0.03, 1 gives 0, and 2 gives -0.06. Scale 3 keeps this default.
     */
    private var mainTxtTop = -0.03F

    /**
     * Two presets filled in onCreate. Index 1 styles the title and index 0 styles the subtitle.
     */
    private var mPresetStyles = arrayListOf<PresetStyle>()

    /**
     * Without flower data it posts a status line, requests the data again and returns. Otherwise
     * it clears all word entries, switches editMode to 3002, adds the title for the whole scene
     * (duration x 1000 ms) and, if present, the subtitle, then continues with setMusicInfo.
     */
    fun initVEWordInfo() {
        if (!isGetFlower) {
            mVM.tuningProgress.postValue("字体：花字数据未获取")
            mVM.requestWordFlower()
            return
        }
        editDataHandler.deleteWordNewAll()
        editDataHandler.editMode = 3002
        //添加新字幕（花字）
        val wordInfoExt = WordInfoExt()
        wordInfoExt.initDefault(if (mVideoInfo != null) mVideoInfo!!.title else "一个精彩的视频", 0)
        wordInfoExt.setTimeline(
            0,
            (getSceneDuration() * 1000).toInt()
        )
        setWordPresetStyle(wordInfoExt, mPresetStyles[1])
        // Width is estimated at 0.082 of the frame per character, centred on 0.5. Example: a
        // 10-character title gives mf = 0.41, so x runs from 0.09 to 0.91. With isClip and scale
        // 0, y runs from 0.05 to 0.15. From 13 characters on, mf exceeds 0.5 and x runs past 0 and
        // 1.
        val mf = mVideoInfo!!.title.length * 0.082 / 2
        val ro = RectF(
            (0.5 - mf).toFloat(),
            if (isClip) mainTxtTop + 0.08F else 0.11f,
            (mf + 0.5).toFloat(),
            if (isClip) mainTxtTop + 0.18F else 0.23f
        )
        // The same normalized rect is passed as both arguments, then refresh(false) recomputes the
        // caption from it.
        wordInfoExt.caption.setOriginalRectF(ro, ro)
        wordInfoExt.refresh(false)
        Log.e(
            TAG, "caption: text=${wordInfoExt.caption.text}  scale=${wordInfoExt.caption.scale} size=${wordInfoExt.textSize} " +
                    "\n ow=${wordInfoExt.caption.originShow?.width()} oh=${wordInfoExt.caption.originShow?.height() } " +
                    "\n ow=${wordInfoExt.caption.showRectF?.width()} oh=${wordInfoExt.caption.showRectF?.height() } "
        )
        editDataHandler.addWordNewInfo(wordInfoExt, false)
        val subTitle = mVideoInfo!!.subtitle
        if (!subTitle.isNullOrEmpty()) {
            val wordInfoExt2 = WordInfoExt()
            wordInfoExt2.initDefault(mVideoInfo!!.subtitle, 0)
            wordInfoExt2.setTimeline(
                0,
                (getSceneDuration() * 1000).toInt()
            )
            setWordPresetStyle(wordInfoExt2, mPresetStyles[0])
            // The subtitle is measured with refreshMeasuring before its rect is set; the title is
            // not.
            wordInfoExt2.refreshMeasuring()

            // Uses 0.068 per character. Example: 8 characters gives sf = 0.272, so x runs from
            // 0.228 to 0.772. Its y band (mainTxtTop + 0.17 to + 0.22, or 0.2 to 0.25 uncropped)
            // starts just above the title's bottom edge.
            val sf = mVideoInfo!!.subtitle.length * 0.068 / 2

            val so = RectF(
                (0.5 - sf).toFloat(),
                if (isClip) mainTxtTop + 0.17F else 0.2f,
                (sf + 0.5).toFloat(),
                if (isClip) mainTxtTop + 0.22F else 0.25f
            )
            wordInfoExt2.caption.setOriginalRectF(so, so)

            wordInfoExt2.refresh(false)
            Log.e(TAG, "subtitle: w${wordInfoExt2.showRectF.width()} h${wordInfoExt2.showRectF.height()}")
            editDataHandler.addWordNewInfo(wordInfoExt2, false)
        }
        setMusicInfo()
    }

    /**
     * Copies a PresetStyle onto the caption. A stroke or shadow colour of 0 (fully transparent)
     * turns that effect off. Otherwise the outline width is strokeValue / 5 and the shadow is
     * offset by shadowValue on both axes. refreshEffect applies the changes at the end.
     */
    fun setWordPresetStyle(mCurrentInfo: WordInfoExt, style: PresetStyle) {
        mCurrentInfo.setStyleId(style.id)
        //--具体设置
        val mCurrentCaption: CaptionItem = mCurrentInfo.getCaptionItem()
        mCurrentCaption.setBold(style.isBold)
        mCurrentCaption.setItalic(style.isItalic)
        mCurrentCaption.setTextColor(style.textColor)
        mCurrentCaption.setAlpha(style.alpha)
        mCurrentCaption.setBackgroundColor(style.label)
        if (style.strokeColor == 0) {
            mCurrentCaption.setOutline(false)
        } else {
            mCurrentCaption.setOutline(true)
            mCurrentCaption.setOutlineColor(style.strokeColor)
            mCurrentCaption.setOutlineWidth(style.strokeValue / 5)
        }


        if (style.shadowColor == 0) {
            mCurrentCaption.setShadow(false)
        } else {
            mCurrentCaption.setShadow(
                style.shadowColor,
                style.shadowValue,
                style.shadowValue,
                0f
            )
        }
        mCurrentCaption.refreshEffect()
    }

    //---音乐初始化
    private fun initMusicInfo(list: ArrayList<WebMusicInfo>) {
        // When mVideoInfo exists with isMusic false, no track is chosen and nothing is downloaded,
        // which matches the total lowered in onCreate.
        if (mVideoInfo != null && !mVideoInfo!!.isMusic) return
        val mIndex = (0 until list.size).random()
        Log.i(TAG, "mIndex:$mIndex name=${list[mIndex].musicName} size=${list.size}")
        setMusicData(mSoundInfo, list[mIndex])
    }

    /**
     * Recycles mSoundInfo, then caps the track at the scene length when a scene exists and the
     * track is longer. Example: a 15.0 s scene and a 40000 ms track give endTime 15000. If this
     * runs before import, the duration is 0 and endTime is the whole track; setMusicInfo clamps it
     * later.
     */
    private fun setMusicData(musicInfo: SoundInfo, webMusicInfo: WebMusicInfo) {
        mSoundInfo.recycle()
        var endTime: Int =
            if (getSceneDuration() > 0 && webMusicInfo.duration > getSceneDuration() * 1000f) (getSceneDuration() * 1000f).toInt() else webMusicInfo.duration.toInt()

        musicInfo.name = webMusicInfo.musicName
        musicInfo.id = Utils.getRandomId()
        musicInfo.start = 0
        musicInfo.end = endTime
        musicInfo.trimStart = 0
        musicInfo.trimEnd = endTime
        musicInfo.mixFactor = 10

        // Cache key is the MD5 of the music URL. A missing file starts a type-1 download, whose
        // completion sets path and counts it.
        val localPath = PathUtils.getMusicPath(MD5.getMD5(webMusicInfo.musicUrl))
        Log.e(TAG, "音频文件: 开始下载")
        if (!FileUtils.isExist(localPath)) {
            downFile(1, webMusicInfo.musicUrl, localPath)
        } else {
            musicInfo.path = localPath
            mDownloaded++
            Log.e(TAG, "音频文件已存在-$localPath")
        }
    }

    /**
     * Skips straight to stickers when music is off. A missing or empty audio path only shows a
     * toast, and the chain still goes on to setStickerInfo.
     */
    private fun setMusicInfo() {
        if (mVideoInfo != null && !mVideoInfo!!.isMusic) {
            setStickerInfo()
            return
        }
        editDataHandler.editMode = 32
        if (mSoundInfo.path.isNullOrEmpty() || !File(mSoundInfo.path).exists()) {
            showToast(this, "音频文件不存在")
        } else {
            Log.i(TAG, "setMusicInfo: $mSoundInfo")
            val sceneMs = (getSceneDuration() * 1000).toInt()
            // Clamps again now that the scene is known. Example: a 12.5 s scene and end 30000 give
            // end and trimEnd of 12500.
            if (sceneMs > 0 && mSoundInfo.end > sceneMs) {
                mSoundInfo.end = sceneMs
                mSoundInfo.trimEnd = sceneMs
            }
            // Removes any existing track at index 0 so only one music item is present.
            if (!editDataHandler.getMusicList().isNullOrEmpty()) editDataHandler.deleteMusic(0)
            editDataHandler.addMusic(mSoundInfo, false)
        }
        setStickerInfo()
    }

    //---贴纸初始化
    private fun initStickerInfo(list: ArrayList<StyleInfo>) {
        val mIndex = (0 until list.size).random()
        mStickerIndex = mIndex
        Log.i(
            TAG,
            "cIndex:$mIndex name=${list[mIndex].code}  path=${list[mIndex].caption} size=${list.size}"
        )
        setStickerData(mStickerInfo, list[mIndex])
    }

    /**
     * The sticker zip is always fetched as a type-2 download, with no cache check. The start and
     * end set here are set again in setStickerInfo once the scene duration is known.
     */
    private fun setStickerData(stickerInfo: StickerInfo, styleInfo: StyleInfo) {
        stickerInfo.start = 0
        stickerInfo.end = (getSceneDuration() * 1000).toLong()
        stickerInfo.id = Utils.getRandomId()
        val filePath = PathUtils.getDownloadZip(MD5.getMD5(styleInfo.caption))
        downFile(2, styleInfo.caption, filePath)
    }

    /**
     * Last step of the chain. Every branch except a missing config.json ends in onExport with a
     * 9:16 black config and !isVip() as the last argument.
     */
    private fun setStickerInfo() {
        if (mVideoInfo != null && !mVideoInfo!!.isBuy) {
            exportHandler.onExport(false,  exportInfo.getVideoConfig(0.5625f, Color.BLACK), false, true, !isVip())
            return
        }
        editDataHandler.editMode = 31
        // Needs stickerListResult loaded and mStickerIndex set by initStickerInfo, or the !! and
        // the index lookup fail.
        val styleInfo = mVM.stickerListResult.value!!.result[mStickerIndex]
        //设置贴纸
        if (!styleInfo.isdownloaded) {
            // A sticker that failed to download or unzip is dropped, and the video is exported
            // without one.
            if (!editDataHandler.getStickerInfo().isNullOrEmpty()) editDataHandler.deleteSticker(0)
            exportHandler.onExport(false,  exportInfo.getVideoConfig(0.5625f, Color.BLACK), false, true, !isVip())
            return
        }
        val configFile = File(styleInfo.mlocalpath, "config.json")
        if (!FileUtils.isExist(configFile)) return
        mStickerInfo.start = 0
        mStickerInfo.end = (getSceneDuration() * 1000).toLong()
        mStickerInfo.styleId = styleInfo.pid
        mStickerInfo.setCategory(styleInfo.category, styleInfo.icon)
        mStickerInfo.resourceId = styleInfo.resourceId

        //当前贴纸
        mVideoWidth = 720
        mVideoHeight = 1280
        Log.e(TAG, "video: w=${mVideoWidth} h=$mVideoHeight")
        Log.e(TAG, "setStickerInfo: w=${styleInfo.srcWidth}h=${styleInfo.srcHeight}")
        if (styleInfo.srcWidth > 0 && styleInfo.srcHeight > 0) {
            val nsrc = RectF()
            // wlimit is the larger side, so for either branch the result is about the source size.
            // Example: a 400x200 sticker gives ratio 2, nw 400 and nh 200, so the rect is (300,
            // 900, 700, 1100).
            val ratio: Double = styleInfo.srcWidth.toDouble() / styleInfo.srcHeight
            var nw = styleInfo.srcWidth
            var nh = styleInfo.srcHeight
            val x = 300f
            val y = 900f
            val center = PointF((mVideoWidth / 2).toFloat(), (mVideoHeight / 2).toFloat())
            val wlimit =
                Math.max(styleInfo.srcWidth, styleInfo.srcHeight)
            if (ratio > 1.0) {
                nw = wlimit
                nh = (wlimit / ratio).toInt()
            } else {
                nh = wlimit
                nw = (ratio * nh).toInt()
            }
            // RectF set(left, top, right, bottom) through Kotlin's indexed-assignment operator.
            nsrc[x, y, x + nw.toFloat()] =
                y + nh.toFloat()
            mStickerInfo.setRectOriginal(nsrc)
        }

        // Normalized centre: horizontally centred, at 0.9 of the height for scale 2 and 0.85
        // otherwise.
        mStickerInfo.setCenterxy(floatArrayOf(0.5f, if (mVideoInfo!!.scale == 2) 0.9f else 0.85f))
        mStickerInfo.setLevel(0)
        Log.e(TAG, "setStickerInfo: $mStickerInfo")
        if (!editDataHandler.getStickerInfo().isNullOrEmpty()) editDataHandler.deleteSticker(0)
        editDataHandler.addSticker(mStickerInfo, false)
        // Renders the sticker for the 720x1280 frame before export starts.
        StickerExportHandler(this, mStickerInfo, mVideoWidth, mVideoHeight).export(null)
        Log.e(TAG, "setStickerInfo: $mStickerInfo")
        exportHandler.onExport(false,  exportInfo.getVideoConfig(0.5625f, Color.BLACK), false, true, !isVip())
    }

    //--导出部分
    lateinit var exportHandler: ExportHandler
    var mVideoWidth = 0
    var mVideoHeight = 0

    /**
     * Returns null and shows an auto-hiding dialog only for InvalidArgumentException; any other
     * exception from the constructor propagates.
     */
    fun Activity.aeMediaLimitCheck(path: String): MediaObject? {
        var mediaObject: MediaObject? = null
        try {
            mediaObject = MediaObject(this, path)
        } catch (e: InvalidArgumentException) {
            SysAlertDialog.showAutoHideDialog(this, null, "不支持的图片或视频 素材路径：$path", 0)
        }
        return mediaObject
    }

    /**
     * Passes true for containImage to onImport whatever the argument is.
     */
    fun Activity.onAddImp(path: String, containImage: Boolean) {
        val mediaObject = aeMediaLimitCheck(path)
        if (mediaObject != null) {
            onImport(true, mediaObject)
        }
    }

    /**
     * Keeps the screen on while importing and clears the flag in onResult. Each result gets its
     * own default scene, and the last media's size is stored in mVideoWidth/mVideoHeight. Scenes
     * are appended to sceneList, scene 0's duration becomes the editing duration in ms, and
     * cropVideo starts the chain.
     */
    fun Activity.onImport(containImage: Boolean, aeMedia: MediaObject) {
        val medias: MutableList<MediaObject> = ArrayList()
        medias.add(aeMedia)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val importModel = ImportModel(this)
        importModel.onImport(medias, object : ImportModel.CallBack {
            override fun onResult(medias: List<MediaObject>) {
                this@onImport.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                val size = medias.size
                val mediaObjects: MutableList<MediaObject> = ArrayList()
                val scenes = ArrayList<Scene>()
                for (i in 0 until size) {
                    val mediaObject = medias[i]
                    //使用默认背景的场景
                    val scene = VirtualVideo.createScene()
                    scene.addMedia(mediaObject)
                    mVideoWidth = mediaObject.width
                    mVideoHeight = mediaObject.height
                    scenes.add(scene)
                    mediaObjects.add(mediaObject)
                }
                sceneList.addAll(scenes)
                Log.e(TAG, "arrScenes.size: ${scenes.size}")

                if (sceneList.size > 0) editDataHandler.editingVideoDuration = Utils.s2ms(
                    sceneList[0].duration
                )
                cropVideo() //加载视频的第一步
            }

            override fun onFailed() {}
        }, containImage)
    }

    /**
     * Order matters here. Intent data and PIP restore come first, then presets, handlers and the
     * ExportHandler callbacks, and only then the observers and requests whose results feed the
     * download counter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVideoInfo = intent.getParcelableExtra("mVideoInfo")
        // Without homeTaskStates, onCreate returns before any handler, observer or request is set
        // up.
        goodsDetails = intent.getParcelableExtra<HomeTaskState>("homeTaskStates") ?: return
        val pipJson = intent.getStringExtra("pipJson")
        pipJson?.let {
            // The JSON is read as a list of CollageInfo and restored collages get their tags
            // converted before initPIP uses them.
            Gson().getGson().fromJson<ArrayList<CollageInfo>>(
                it,
                object : TypeToken<List<CollageInfo>>() {}.type
            )?.let { data ->
                pipList.addAll(data)
                fixRestorePIPList(pipList)
            }
        }

        if (mVideoInfo == null) {
            showToast(this, "视频信息未获取")
        }
        // Taken once here and passed to RenderVideoActivity on success.
        var isProTem = !isVip()
        mPresetStyles.clear()
        mPresetStyles.addAll(
            arrayListOf(
                PresetStyle(
                    com.pelvovik.R.drawable.subtitle_preset_3,
                    Color.parseColor("#f8dd4a"), Color.parseColor("#000000"), 2f, 3
                ),
                PresetStyle(
                    com.pelvovik.R.drawable.subtitle_preset_11, Color.parseColor("#000000"),
                    Color.parseColor("#ffde00"), 11
                ),
            )
        )
        //----
        mHandler = Handler(mainLooper)
        singleStates.showtipList.set("正在准备资源")
        singleStates.imageUrl.set(goodsDetails.cover)
        canvasBean = ImageBean(
            com.template.cut.net.UrlConstant.BASE_URL + "/filemanage/6ecb39f1c12f1a35/bg_style/16100743698260/file.jpg",
            com.template.cut.net.UrlConstant.BASE_URL + "/filemanage/init/bg_style/1643101611137/cover.png"
        )
        canvasBean.localPath =
            "/storage/emulated/0/Android/data/com.template.cut/files/ve/download/BDC91B86B1716C467331B97962A24A6F.png"
        //--
        editDataHandler = EditDataHandler(this, null, null)
        // addData starts export data loading and flips isDownloading, which halts the timer
        // progress. gyLoading shows loadProgress / 10 but never moves the bar backwards.
        exportHandler = ExportHandler(this, object : ExportHandler.GyExportStatueCallBack {
            override fun addData(virtualVideo: VirtualVideo) {
                Log.e(TAG, "addData")
                addDataSource(virtualVideo, true)
                isDownloading = true
            }

            override fun gyLoading(loadProgress: Int, total: Int) {
                val showNum = singleStates.progress.notN

                // Example: loadProgress 457 becomes 45, which is set only if the bar shows less
                // than 45.
                if (showNum < (loadProgress / 10)) singleStates.progress.set(loadProgress / 10)
                mVM.tuningProgress.postValue(
                    mVM.tuningProgress.value + "\n正在导出视频${loadProgress / 10}..."
                )
            }

            override fun onSuccess(localPath: String) {
                // Skips navigation if the activity is already finishing when export completes.
                if (isFinishing) return
                mVM.tuningProgress.postValue(
                    mVM.tuningProgress.value + "\n视频生成结束，请前往相册查看结果"
                )
                gotoActivity<RenderVideoActivity>(
                    "isProTem" to isProTem,
                    "renderVideoPath" to localPath,
                    "mVideoInfo" to mVideoInfo!!,
                    "renderVideoDetails" to goodsDetails
                )
                finish()
            }

            override fun onCancel() {
                mVM.tuningProgress.postValue(
                    mVM.tuningProgress.value + "\n导出取消"
                )
            }

        })
        (binding as ActivityVideoCuttingSingleResultBinding).apply {
            // If mVideoInfo is null, firstRunning is never posted, so the import and export chain
            // never starts.
            if (mVideoInfo != null) {
                mVideoCount = mVideoInfo!!.count
                // Without music, only canvas and sticker downloads are awaited, so the total goes
                // from 3 to 2.
                if (!mVideoInfo!!.isMusic) mDownloadTotal--
                mHandler?.postDelayed(firstRunning, 1000L)
                when (mVideoInfo!!.scale) {
                    0 -> mainTxtTop = -0.03f
                    1 -> mainTxtTop = 0f
                    2 -> mainTxtTop = -0.06f
                }
            }

            //---初始化
            mVM.apply {
                canvasResult.observe(this@VideoCuttingSingleResultActivity) {
                    val list = it.result
                    if (list != null && list.size > 0) {
                        initCanvasInfo(list)
                    }
                }
                Log.e(TAG, "queryCanvasImages: 接口请求")
                queryCanvasImages()
                //--调优提示
                tuningProgress.observe(this@VideoCuttingSingleResultActivity) {
                }
                requestFlower.observe(this@VideoCuttingSingleResultActivity) {
                    // An empty or null result leaves isGetFlower false, and initVEWordInfo will
                    // then request again instead of adding captions.
                    isGetFlower = it.result != null && it.result!!.size > 0
                    if (isGetFlower) {
                        initFlowerInfo(mVM.requestFlower.value!!.result)
                        Log.i(TAG, "花字数据: ${it.result}")
                    }
                }
                mVM.requestWordFlower()
                //---音乐
                musicCategoryResult.observe(this@VideoCuttingSingleResultActivity) {
                    val list = it.result
                    if (list != null) {
                        // Picks a random category and requests its track list, whose observer then
                        // picks a random track.
                        val randomIndex = (0 until list.size).random()
                        Log.i(
                            TAG,
                            "randomIndex:$randomIndex name=${list[randomIndex].name} size=${list.size}"
                        )
                        if (randomIndex < 0 || randomIndex >= list.size) return@observe
                        mVM.requestMusicList(list[randomIndex].id)
                    }
                }
                musicListResult.observe(this@VideoCuttingSingleResultActivity) {
                    val list = it.result
                    if (list != null) initMusicInfo(list)
                }
                mVM.requestMusicCategories()

                //---贴纸
                stickerListResult.observe(this@VideoCuttingSingleResultActivity) {
                    val list = it.result
                    if (list != null) initStickerInfo(list)
                }
                mVM.requestStickerCategories()
            }
            // Fake progress starts 500 ms in and adds 2 every second until export begins.
            mHandler?.postDelayed(progressRunning, 500L)
            // Tied to lifecycleScope, so it stops with the activity. Every 200 ms it prepends a
            // random showTips entry to the current text, so the text keeps growing.
            lifecycleScope.launch {
                delay(200)
                while (true) {
                    singleStates.showtipList.get()?.let {
                        singleStates.showtipList.set(showTips.random() + it)
                    }
                    delay(200)
                }
            }
        }
    }

    /**
     * Picks random main and sub flowers and works on copies. Each one's archive is unzipped into
     * its localPath only when that path is missing, after any leftovers there are deleted. An
     * IOException is printed and that flower is skipped.
     */
    private fun initFlowerInfo(list: ArrayList<Flower>) {
        val index = (list.indices).random()
        mFlowerIndex = index
        mSubFlowerIndex = (list.indices).random()
        mFlower = list[mFlowerIndex].copy()
        mSubFlower = list[mSubFlowerIndex].copy()
        mFlower?.let {
            val path = it.url
            val dst = it.localPath
            try {
                if (!PathUtils.fileExists(dst)) {
                    FileUtils.deleteAll(dst)
                    FileUtils.unzip(this, path, dst)
                }
                Log.i(
                    TAG,
                    "fIndex:$mFlowerIndex id=${list[index].id}  path=${list[mFlowerIndex].url} size=${list.size}"
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        mSubFlower?.let {
            val path = it.url
            val dst = it.localPath
            try {
                if (!PathUtils.fileExists(dst)) {
                    FileUtils.deleteAll(dst)
                    FileUtils.unzip(this, path, dst)
                }
                Log.i(
                    TAG,
                    "fIndex:$mSubFlowerIndex id=${list[mSubFlowerIndex].id}  path=${list[mSubFlowerIndex].url} size=${list.size}"
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Scene 0's duration, which callers multiply by 1000 to get milliseconds. It is 0 until
     * onImport adds a scene.
     */
    private fun getSceneDuration(): Float {
        return if (sceneList.size > 0) sceneList[0].duration else 0F
    }

    // 将字号映射为字幕缩放比例
    private fun getCustomSize(size: Int): Float {
        // Clamps to 16..35 and maps linearly to 0.2..2.8. Examples: 16 gives 0.2, 35 gives 2.8,
        // and 25 gives about 1.43.
        return 2.6f * (Math.min(35, Math.max(16, size)) - 16) / 19.0f + 0.2f
    }

    /**
     * Binds the layout to mVM as viewModel and to singleStates as singleStates.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_video_cutting_single_result, BR.viewModel, mVM
        )
            .addBindinParam(
                BR.singleStates, singleStates
            )
    }

    //进度
    private val progressRunning: Runnable = object : Runnable {
        override fun run() {
            // Stops for good once export has begun. The progress value itself is not capped.
            if (isDownloading) return
            val showNum = singleStates.progress.notN
            singleStates.progress.set(showNum + 2)
            mHandler?.postDelayed(this, 1000L)
        }
    }

    // 等待资源下载完成后再导入视频
    private val firstRunning: Runnable = object : Runnable {
        override fun run() {
            // Polls every 500 ms after an initial 1000 ms delay. It imports mVideoInfo.path only
            // when the counter exactly equals the total.
            if (mDownloaded == mDownloadTotal) {
                val activity = this@VideoCuttingSingleResultActivity
                activity.onAddImp(mVideoInfo!!.path, false)
            } else {
                mHandler?.postDelayed(this, 500L)
            }
        }
    }

    /**
     * The type (0 canvas, 1 music, 2 sticker) is passed as the download id, and every callback
     * routes on that id.
     */
    fun downFile(type: Int, url: String, path: String) {
        val downLoadUtils = DownLoadUtils(this, type, url, path)
        downLoadUtils.setConfig(0, 50, 100)
        downLoadUtils.DownFile(object : IDownListener {
            override fun Finished(id: Long, path: String) {
                downFinished(id.toInt(), path)
            }

            override fun Canceled(id: Long) {
                endDown(id.toInt())
            }

            override fun onFailed(id: Long, error_code: Int) {
                endDown(id.toInt())
            }

            override fun onProgress(id: Long, progress: Int) {
            }
        })
    }

    /**
     * Routes a finished download by type. For a sticker, the zip is unzipped into a folder named
     * by the path's hash, and config.json is parsed into the StyleInfo, which is then marked
     * downloaded. The zip is deleted, and the counter rises in finally, so an IOException still
     * counts.
     */
    fun downFinished(type: Int, path: String) {
        Log.e(TAG, "下载完成 $type -path= $path")
        when (type) {
            0 -> {
                canvasBean.localPath = path
                mDownloaded++
            }
            1 -> {
                mSoundInfo.path = path
                mDownloaded++
            }
            2 -> {
                val styleInfoList = mVM.stickerListResult.value!!.result
                val styleInfo = styleInfoList[mStickerIndex]
                val zipFile = File(path)
                if (FileUtils.isExist(zipFile).not()) {
                    mDownloaded++
                    return
                }
                try {
                    var zipPath = PathUtils.getFilePath(
                        PathUtils.getRdSpecialPath(),
                        path.hashCode().toString()
                    )
                    zipPath = FileUtils.unzip(PathUtils.getFilePath(zipFile), zipPath)
                    // An empty unzip result leaves isdownloaded false, so setStickerInfo drops the
                    // sticker.
                    if (!TextUtils.isEmpty(zipPath)) {
                        val configFile = File(zipPath, "config.json")
                        styleInfo.mlocalpath = configFile.parent
                        CommonStyleUtils.getConfig(configFile, styleInfo)
                        styleInfo.isdownloaded = true
                        FileUtils.deleteAll(zipFile)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    mDownloaded++
                }
            }
        }
    }

    /**
     * Failure and cancel still count toward the total so firstRunning does not wait forever.
     * Clearing the music path makes setMusicInfo show its missing-file toast.
     */
    fun endDown(type: Int) {
        Log.e(TAG, "endDown: 下载取消或失败")
        when (type) {
            0 -> {
                canvasBean.localPath = ""
                mDownloaded++
            }
            1 -> {
                mSoundInfo.path = ""
                mDownloaded++
            }
            2 -> {
                mDownloaded++
            }
        }
    }

    override fun onDestroy() {
        // Drops every pending post (progressRunning, firstRunning and the delayed caption step),
        // and nulling the handler stops later posts.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        super.onDestroy()
    }

    override fun setFloatingViewClick() {
        // When the stored firstJump flag is true, the floating view opens ConsultActivity with
        // isHome; otherwise the base behaviour runs.
        if (mmkv.decodeBool("firstJump", false)) {
            gotoActivity<ConsultActivity>("isHome" to true)
        } else {
            super.setFloatingViewClick()
        }
    }

    private lateinit var goodsDetails: HomeTaskState

    /**
     * goToAlbum opens the system image picker through startActivity, so no result comes back here.
     * back finishes the activity.
     */
    inner class ClickProxy {
        fun goToAlbum() {
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            );//用隐式意图来启动相册
            startActivity(intent)
        }

        fun back() {
            finish()
        }
    }
}
