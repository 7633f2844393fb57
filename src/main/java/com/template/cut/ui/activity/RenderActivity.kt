/*
 * Builds a video from the scenes passed in the Intent, adds randomly chosen global effects and a
 * filter fetched from the network, exports it and opens RenderVideoActivity with the output path.
 * onCreate registers the ExportHandler and DraftManager callbacks, then chains LiveData observers:
 * category lists lead to per-item requests, whose results fill twoEffect and twoFilter and lead to
 * lookups, downloads and setEffectsInfo. Each effect or filter actually added raises
 * successEffect. A polling coroutine exports once the count reaches successMaxEffect, and a
 * countdown of endTime seconds exports otherwise.
 */
package com.template.cut.ui.activity

import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.template.cut.BR
import com.pelvovik.handler.ExportHandler
import com.pelvovik.handler.edit.EditDataHandler
import com.pelvovik.manager.AnalyzerManager
import com.pelvovik.manager.DataManager
import com.pelvovik.manager.DraftManager
import com.pelvovik.manager.EffectManager
import com.pelvovik.model.EffectFilterInfo
import com.pelvovik.model.ExportInfo
import com.pelvovik.model.FilterInfo
import com.pelvovik.model.WebFilterInfo
import com.pelvovik.utils.Utils
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.HomeTaskState
import com.template.cut.ve.allEffect
import com.template.cut.ve.allFliter
import com.template.cut.ve.showTips
import com.alvaza.VirtualVideo
import com.alvaza.VirtualVideoView
import com.alvaza.models.EffectInfo
import com.alvaza.models.MediaObject
import com.alvaza.models.MediaType
import com.alvaza.models.Scene
import com.alvaza.models.VisualFilterConfig
import filepath.FilePathUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RenderActivity : BaseActivity() {
    lateinit var editDataHandler: EditDataHandler
    private lateinit var goodsDetails: HomeTaskState
    /**
     * Turns true once ExportHandler asks for data, switching the tip loop from the fixed preparing
     * message to random tips.
     */
    private var isStartText = false

    private val renderStates: RenderStates by viewModels() //黑体显示
    private val renderRequest: RenderRequest by viewModels() //网络请求
    private var sceneList: ArrayList<Scene> = arrayListOf()

    /**
     * Reads the first scene, so sceneList must hold at least one scene; it sets the edited
     * duration and the time span of every added effect and filter.
     */
    private val sceneDuration get() = sceneList[0].duration

    val pathsss = "/storage/emulated/0/Android/data/com.template.cut/cache/1263VIDEO_20221226_163438.mp4"

    lateinit var exportHandler: ExportHandler

    internal val TAG = "RenderGy"

    /**
     * Names already requested through requestEffect2, so a repeated pick is applied from twoEffect
     * instead of being fetched again.
     */
    private val loadedData = arrayListOf<String>()

    // 待加载的特效和滤镜
    private val twoEffect: ArrayList<EffectFilterInfo> = ArrayList()
    /**
     * twoEffect and twoFilter collect the detailed items from the second-level requests;
     * checkEffectsInfo and checkFliterInfo search them by name.
     */
    private val twoFilter: ArrayList<WebFilterInfo> = ArrayList()

    //@Volatile 标记作用:用来确保将变量的更新操作通知到其他线程
    @Volatile
    internal var successEffect: Int = 0

    // 达到此数量后立即导出
    internal val successMaxEffect = 3

    private val exportInfo = ExportInfo().apply {
        minSide = 4
    }

    /**
     * Number of one-second waits in the export countdown, so export starts about 8 seconds in
     * unless enough effects are applied sooner.
     */
    internal var endTime = 8;

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_render, BR.render, renderRequest)
            .addBindinParam(BR.goodsDetails, renderStates)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If either extra is missing, onCreate returns here and none of the handlers, observers or
        // requests below are set up.
        sceneList = intent.getParcelableArrayListExtra("arrayScene") ?: return
        goodsDetails = intent.getParcelableExtra("homeTaskStates") ?: return
        editDataHandler = EditDataHandler(this, null,null)
        editDataHandler.setEditingVideoDuration(Utils.s2ms(sceneDuration))


        // 黑体模块
        lifecycleScope.launch {
            delay(200)
            // Runs until lifecycleScope is cancelled and acts only while showtipList holds a
            // value. After isStartText, each 200 ms pass puts a random tip in front of the current
            // text, so the text grows: with text X and tips A then B it reads AX, then BAX.
            while (true) {
                val data = renderStates.showtipList.get()
                data?.also {
                    if (!isStartText) {
                        renderStates.showtipList.set("正在准备特效")
                    } else {
                        renderStates.showtipList.set(showTips.random() + data)
                    }
                }
                delay(200)
            }
        }

        // Uses the first media of the first scene as the preview image; that media must be a
        // MediaObject or the cast throws.
        renderStates.imageUrl.set((sceneList[0].allMedia[0] as MediaObject).mediaPath)

        exportHandler = ExportHandler(this, object : ExportHandler.GyExportStatueCallBack {
            override fun addData(virtualVideo: VirtualVideo) {
                isStartText = true
                addDataSource(virtualVideo, true)
            }

            override fun gyLoading(current: Int, duration: Int) {
                // Integer division by 10, so a current value of 550 shows 55 and anything below 10
                // shows 0.
                renderStates.progress.set(current / 10)
            }

            override fun onSuccess(path: String) {
                // Passes the exported path and the task details to RenderVideoActivity, then
                // closes this screen.
                gotoActivity<RenderVideoActivity>(
                    Pair("renderVideoPath", path),
                    Pair("renderVideoDetails", goodsDetails)
                )
                finish()
            }

            override fun onCancel() {

            }
        })

        // The listener supplies a fixed 1080 by 1920 size, the shared editDataHandler, the scene
        // list and a new VirtualVideoView on each getEditor call.
        DraftManager.getInstance().setListener(object : DraftManager.OnDraftListener {
            override fun getWidth(): Int {
                return 1080
            }

            override fun getHeight(): Int {
                return 1920
            }

            override fun getHandler(): EditDataHandler {
                return editDataHandler
            }

            override fun getEditor(): VirtualVideoView {
                return VirtualVideoView(this@RenderActivity, null)
            }

            override fun onEnd() {
            }

            override fun getScene(): List<Scene> {
                return sceneList
            }
        })


        // 特效请求
        renderRequest.requestEffect.observe(this@RenderActivity) { result ->
            if (result.status.success) {
                // 有更新内容

                repeat(2) { index ->
                    val random = (0 until allEffect.size).shuffled()[index]
                    // Each pass reshuffles the indices, so both passes may pick the same entry,
                    // and allEffect needs at least two entries because the second pass reads index
                    // 1. data.second is matched against the response names, and data.first is the
                    // name later searched in twoEffect.
                    val data = allEffect[random]

                    Log.i("RenderGy", "第" + (index + 1) + "个全局特效" + data)

                    result.result.forEach {
                        if (data.second == it.name) {
                            // 存在筛选
                            loadedData.firstOrNull { name -> it.name == name }?.also { _ ->
                                Log.i("RenderGy", "已存在直接设置" + it.name)
                                // A name already in loadedData is not requested again; the item
                                // stored by the earlier request is reused.
                                checkEffectsInfo(data.first)
                            } ?: run {
                                Log.i("RenderGy", "加载特效" + it.name)
                                loadedData.add(it.name)

                                // The response reaches the requestEffect2 observer, which stores
                                // the items and calls checkEffectsInfo with data.first.
                                renderRequest.requestEffect2(it.id, it.name,data.first)
                            }

                        }
                    }
                }
            }
        }


        // 滤镜请求
        renderRequest.requestFilter.observe(this@RenderActivity) { result ->
            if (result.status.success) {
                // 有更新内容

                //筛选指定的全局滤镜 加载全局滤镜
                val random = (0 until allFliter.size).shuffled().last() //随机一个滤镜加载
                // shuffled().last() yields one random index, so one filter name is chosen per
                // response and allFliter must not be empty.
                val data = allFliter[random]


                //打印一下 数据
                Log.i("RenderGy", "加载全局滤镜" + data);

                result.result.forEach {

                    Log.e(TAG, data.second + "----" + it.name);

                    // Every matching entry leads to its own requestFilter2 call, so duplicate
                    // names mean duplicate requests.
                    if (data.second == it.name) {
                        //添加随机滤镜
                        renderRequest.requestFilter2(it.type,it.id, it.name, data.first)
                    }

                }

            }
        }

        // 进一步获取特效
        renderRequest.requestEffect2.observe(this@RenderActivity) { result ->
            if (result.status.success) {
                // 有更新内容
                twoEffect.addAll(result.result.second)
                // Items are appended and never cleared, so a later lookup finds the first stored
                // item carrying the name.
                checkEffectsInfo(result.result.first)
            }
        }

        // 进一步获取滤镜
        renderRequest.requestFilter2.observe(this@RenderActivity) { result ->
            if (result.status.success) {
                // 有更新内容
                twoFilter.addAll(result.result.second)
                checkFliterInfo(result.result.first)
            }
        }

        // 添加特效
        renderRequest.downloadEffects.observe(this@RenderActivity) { result ->
            if (result.status.success) {
                setEffectsInfo(result.result)
            }
        }

        renderRequest.downloadFliter.observe(this@RenderActivity) { result ->
            if (result.status.success) {
            }
        }

        // 获取全局特效数据
        renderRequest.requestEffect()
        // 获取全局滤镜数据
        renderRequest.requestFilter()


        // Both child coroutines share isWhile. The watcher exports when successEffect equals
        // successMaxEffect, and the countdown exports after endTime seconds. Whichever clears
        // isWhile first makes the other stop at its next check.
        lifecycleScope.launch {
            var isWhile = true
            launch {
                // 监听全局特效 全局滤镜
                while (isWhile) {
                    delay(500)
                    Log.i(TAG, "监听特效加载总数" + successEffect)
                    // Checked every 500 ms; with successMaxEffect at 3, the third added effect or
                    // filter leads to export at the next check.
                    if (successEffect == successMaxEffect) {
                        isWhile = false
                        exproVideo()
                    }
                }
            }
            launch {
                //8秒后导出默认关闭通道
                repeat(endTime){
                    // Stops the countdown once the watcher has cleared isWhile.
                    if (!isWhile) return@launch
                    Log.i(TAG, "End countdmEditDataHandlerown " + it + "s ")
                    delay(1000)
                }
                Log.i(
                    TAG,
                    "通知关闭死循环"
                )
                isWhile = false
                exproVideo()
            }
        }
    }


    //导出视频
    internal fun exproVideo(){
        // Builds the output config from the shared exportInfo and starts ExportHandler; progress
        // and completion come back through the callback registered in onCreate.
        val config = exportInfo.getVideoConfig(0f, Color.BLACK)
        exportHandler.onExport(false,config,false,true,false)
    }


    /**
     * With no localPath it starts a download, whose result reaches setEffectsInfo through the
     * downloadEffects observer; otherwise it applies the item at once. A name with no stored item
     * does nothing.
     */
    private fun checkEffectsInfo(name: String) {
        twoEffect.firstOrNull { it.name == name }?.also {
            Log.i("RenderGy", "检测" + it.name)
            if (it.localPath == null) {
                renderRequest.downLoadEffectsFile(it.file, it)
            } else {
                setEffectsInfo(it)
            }
        }
    }

    /**
     * 检测滤镜是否存在
     */
    private fun checkFliterInfo(name: String) {
        twoFilter.firstOrNull { it.name == name }?.also {
            Log.i("RenderGy", "检测滤镜" + it.name)
            // An item that already has localPath leads to nothing here.
            if (it.localPath == null) {
                renderRequest.downLoadFliterFile(it.file, it)
            }
        }
    }

    //添加片源 和下载片源
    private fun addDataSource(videoInfo: VirtualVideo, ms: Boolean) {
        // Only the first scene is added, and the cover is set before the preview is loaded;
        // AnalyzerManager receives the whole scene list.
        videoInfo.addScene(sceneList[0])
        createCover()

        DataManager.loadPreview(videoInfo, editDataHandler, 0, ms)
        AnalyzerManager.getInstance().extraMedia(sceneList, ms)
    }

    //设置封面
    private fun createCover() {
        var path = (sceneList[0].allMedia[0] as MediaObject).mediaPath
        if (path.startsWith("content://")) {
            val uri = Uri.parse(path)
            val filePath = FilePathUtils.getPath(this, uri)
            editDataHandler.setCoverGy(filePath, 1f)
        } else {
            editDataHandler.setCoverGy(path, 1f)
        }
    }

    /**
     * 添加全局特效
     */
    @Synchronized
    private fun setEffectsInfo(data: EffectFilterInfo) {
        // Synchronized, so calls from the direct path and from the download path do not interleave
        // the mode switch, the add and the counter increment.
        editDataHandler.setEditMode(6)
        // An effect is added only when EffectManager returns a non-zero registration for the file.
        // It spans 0 to sceneDuration, for example 0 to 8 when sceneDuration is 8, and only then
        // does successEffect rise.
        EffectManager.getInstance().getRegistered(data.file).takeUnless { it == 0 }?.also {
            val info = EffectInfo(data.coreFilterId)
            info.setTimelineRange(0f, sceneDuration)
            editDataHandler.addEffect(info, false)
            successEffect++
        }
    }

    //添加本地滤镜数据
    private fun setFliterInto(data: WebFilterInfo) {
        editDataHandler.setEditMode(7)
        Log.i(TAG, "设置滤镜")
        val config = VisualFilterConfig(data.localPath)
        config.setDefaultValue(80f)
        val filterInfo = FilterInfo(config, 0, "1")
        filterInfo.setLineTime(0, sceneDuration.toInt())
        filterInfo.setName(data.name)
        editDataHandler.addFilterInfo(filterInfo, true)
        // Counts toward successMaxEffect just as an added effect does.
        successEffect++
    }

    //添加画中画
    private fun addCodeage(scene: Scene) {
        val media = MediaObject(pathsss)

        // Left 0.2, top (1 - 0.6) / 2 = 0.2, right 0.8 and bottom (1 + 0.6) / 2 = 0.8 give a box
        // centered on 0.5 with sides of 0.6.
        media.setShowRectF(RectF(0.2f, (1 - 0.6f) / 2, 0.8f, (1 + 0.6f) / 2))

        media.setBlendEnabled(true)
        val type = media.mediaType
        if (type == MediaType.MEDIA_IMAGE_TYPE) {
            media.setClearImageDefaultAnimation(true)
        }
        // Both the source range and the timeline range cover the media's whole duration from 0.
        media.setTimeRange(0f, media.duration)
        media.setTimelineRange(0f, media.duration)
        scene.addMedia(media)
        Log.i(TAG, "添加画中画完毕")
    }

}

fun main() {
    for (i in 0 until 10) {
        // Each pass reshuffles 0..20, so the ten printed values are independent picks and can
        // repeat; i stays below 21, so the index is always valid.
        val newRandomNumber = (0..20).shuffled()[i]
        println(newRandomNumber)
    }

    // Shuffling keeps every element, so this prints 21.
    val t = (0..20).shuffled().size
    println(t)
}
