/*
 * Gathers the app's server calls and resource downloads behind one shared repository object. Most
 * suspend methods build a parameter map or argument list, call the matching apiService method
 * inside a tryCache block, and hand the reply to send together with the caller's ResultCallback. A
 * few methods instead return the service's BaseBean directly, asserting it non-null. Music,
 * effect, filter, flower and sticker lists go through SortModel or SortModelEx with small callback
 * adapters, and downloads go through DownLoadUtils with listener adapters. Media analysis is
 * routed by type to two companion helpers, and the VIP flag cached in MMKV decides the sort order
 * of commodity lists.
 */
package com.template.cut.request

import android.os.Build
import android.util.Log
import com.alvaza.base.downfile.utils.DownLoadUtils
import com.alvaza.base.http.MD5
import com.pelvovik.model.EffectFilterInfo
import com.pelvovik.model.ISortApi
import com.pelvovik.model.SortModelEx
import com.pelvovik.model.StyleInfo
import com.pelvovik.model.WebFilterInfo
import com.pelvovik.model.WebMusicInfo
import com.pelvovik.model.flower.Flower
import com.pelvovik.mvp.model.SortModel
import com.pelvovik.utils.PathUtils
import com.template.cut.app.ApiService
import com.template.cut.app.App
import com.template.cut.base.AITaskInfoBean
import com.template.cut.base.AITaskSubmitBean
import com.template.cut.base.AccountOverall
import com.template.cut.base.AiImgTaskBean
import com.template.cut.base.AiTimesBean
import com.template.cut.base.AliPayBean
import com.template.cut.base.BackMusicState
import com.template.cut.base.BaseBean
import com.template.cut.base.BaseDataRepository
import com.template.cut.base.BasePageBean
import com.template.cut.base.BindInvitationStates
import com.template.cut.base.CDKBean
import com.template.cut.base.CanvasImage
import com.template.cut.base.ChangeTextState
import com.template.cut.base.ClassState
import com.template.cut.base.CloudCutAccountBean
import com.template.cut.base.CloudCutBalanceDetailsBean
import com.template.cut.base.CloudCutTaskBean
import com.template.cut.base.CloudCutTaskDetailsBean
import com.template.cut.base.CloudCutTaskDetailsWorksBean
import com.template.cut.base.CloudCutTaskResultBean
import com.template.cut.base.ConfigDubbingTaskId
import com.template.cut.base.ConfigureBean
import com.template.cut.base.CourseBean
import com.template.cut.base.CutTaskLevelsBean
import com.template.cut.base.CutTaskListBean
import com.template.cut.base.DeliveryMoneyRanking
import com.template.cut.base.DetailedStates
import com.template.cut.base.DouYinInfoBean
import com.template.cut.base.DubberListState
import com.template.cut.base.DubberSystemCollection
import com.template.cut.base.DubbingDetailsState
import com.template.cut.base.DubbingState
import com.template.cut.base.DyIsBindState
import com.template.cut.base.DyUserInfoState
import com.template.cut.base.FirstVideoState
import com.template.cut.base.FreeExampleBean
import com.template.cut.base.FreePaintingBean
import com.template.cut.base.FriendsData
import com.template.cut.base.FriendsNumberRanking
import com.template.cut.base.GenerationCount
import com.template.cut.base.GoodsMaterialBean
import com.template.cut.base.GoodsVideoExamplesBean
import com.template.cut.base.HelpInfo
import com.template.cut.base.HomeTaskState
import com.template.cut.base.ImageChangeTextState
import com.template.cut.base.InnerMaterial
import com.template.cut.base.InvitationCode
import com.template.cut.base.InvitationMeInfoState
import com.template.cut.base.MaterialCollegeCourseBean
import com.template.cut.base.PageBean
import com.template.cut.base.PeascodOfficeInfoBean
import com.template.cut.base.PeascodOfficeTaskInfo
import com.template.cut.base.PeascodOfficeVideoDetailsBean
import com.template.cut.base.PeascodVideoBean
import com.template.cut.base.PeascodVideoExampleBean
import com.template.cut.base.PicTxtBean
import com.template.cut.base.ProductInfoBean
import com.template.cut.base.PurchaseInfo
import com.template.cut.base.QueryPhshVoiceDataState
import com.template.cut.base.QuestionBean
import com.template.cut.base.QuestionDetailsBean
import com.template.cut.base.RechargeMoneyRanking
import com.template.cut.base.ResourceBean
import com.template.cut.base.SYJAiTaskInfo
import com.template.cut.base.SYJCategoryBean
import com.template.cut.base.SYJInfoBean
import com.template.cut.base.ShortVideoDetailsBean
import com.template.cut.base.ShortVideoListBean
import com.template.cut.base.StateMarker
import com.template.cut.base.TaskBean
import com.template.cut.base.TaskDetailsBean
import com.template.cut.base.TaskOpenStatus
import com.template.cut.base.TaskRequestBean
import com.template.cut.base.TaskStateBean
import com.template.cut.base.TaskUltimateDetailsState
import com.template.cut.base.TaskVideoBean
import com.template.cut.base.UpgradeBean
import com.template.cut.base.UserInfoState
import com.template.cut.base.VipDataState
import com.template.cut.base.WXPayBean
import com.template.cut.base.WxMoneySelectState
import com.template.cut.base.WxSubmitMoneyState
import com.template.cut.base.WxSubmitRecordState
import com.template.cut.net.UrlConstant
import com.template.cut.reform.getAppPackage
import com.template.cut.reform.getChannel
import com.template.cut.reform.getVersionCode
import com.template.cut.request.ResponseResult.ResultCallback
import com.template.cut.ui.activity.VoiceTaskData
import com.template.cut.utils.Utils
import com.template.cut.utils.getRealChannel
import com.tencent.mmkv.MMKV
import java.util.ArrayList

/**
 * The constructor is private, so the only instance is the one held in the companion object.
 * Callers reach it through instance or getInstance(), and every caller therefore works with the
 * same repository object.
 */
class DataRepository private constructor() : BaseDataRepository() {

    companion object {
        /**
         * Kotlin callers read this property. Its getter returns the same object as getInstance(),
         * so the two access paths can be mixed freely.
         */
        val instance: DataRepository
            get() = S_REQUEST_MANAGER
        /**
         * Created once, when the companion object is initialised. Both accessors above return this
         * field and never build a new repository.
         */
        private val S_REQUEST_MANAGER = DataRepository()

        /**
         * The instance property already generates a JVM getter named getInstance(). JvmName
         * renames this function to obtainInstance so the two signatures do not clash, which means
         * Java callers see obtainInstance() for the function.
         */
        @JvmName("obtainInstance")
        fun getInstance(): DataRepository {
            return S_REQUEST_MANAGER
        }

        /**
         * This is the image branch of requestAnalysisJson. The reply is cast to
         * ImageChangeTextState and delivered without checking its message, unlike the video path
         * below. If either the service call or the cast throws, the callback receives a failed
         * ResponseStatus carrying the exception message, or 未知异常 when that message is null.
         */
        private suspend fun requestAnalysisImageJson(
            repository: DataRepository,
            parameter: String,
            resultCallback: ResponseResult.ResultCallback<StateMarker>
        ) {
            try {
                resultCallback.onResult(ResponseResult(repository.apiService.analysisImgJson(parameter) as ImageChangeTextState))
            } catch (e: Exception) {
                resultCallback.onResult(
                    ResponseResult(
                        null, ResponseStatus(
                            false,
                            e.message ?: "未知异常"
                        )
                    )
                )
            }
        }

        /**
         * 请求解析视频json
         */
        private suspend fun requestAnalysisVideoJson(
            repository: DataRepository,
            parameter: String,
            resultCallback: ResponseResult.ResultCallback<StateMarker>
        ) {
            try {
                // This path also serves the audio branch of requestAnalysisJson. A reply that is
                // not a ChangeTextState makes the cast throw, and the catch below reports that as
                // a failure.
                val state = repository.apiService.analysisJson(parameter) as ChangeTextState
                // Silent speech is checked before SUCCESS and is reported with its own text,
                // 未检测到人声, in place of the server message. The return that follows is needed:
                // without it, the if/else below would also run and the callback would receive a
                // second failure result for the same request.
                if (state.message == "Silent speech") {
                    resultCallback.onResult(
                        ResponseResult(
                            null, ResponseStatus(
                                false,
                                "未检测到人声"
                            )
                        )
                    )

                    return
                }

                // Only "SUCCESS" delivers a result; any other message is reported to the
                // callback as a failure carrying that message.
                if (state.message == "SUCCESS") {
                    resultCallback.onResult(ResponseResult(state))
                } else {
                    resultCallback.onResult(
                        ResponseResult(
                            null, ResponseStatus(
                                false,
                                state.message ?: "未知异常"
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                // This catch covers network errors and a failed cast alike, and sends one failed
                // result. When the exception has no message, the fallback text 未知异常 is used.
                resultCallback.onResult(
                    ResponseResult(
                        null, ResponseStatus(
                            false,
                            e.message ?: "未知异常"
                        )
                    )
                )
            }
        }
    }

    /**
     *@describe：支付
     *@param: goodId 商品id
     */
    suspend fun aliPay(goodId: Int, resultCallback: ResponseResult.ResultCallback<AliPayBean>) {
        // goodId is converted to a string and sent as the single entry of the map. Inside the
        // tryCache block, it is the callback handed to tryCache, and send delivers the AliPayBean
        // reply to it.
        val map = hashMapOf<String, String>("goodId" to goodId.toString())
        tryCache(resultCallback) {
            //接口请求
            val bean = apiService.aliPay("v1/ali/pay/prepay/", map)
            send(bean, it)
        }
    }

    /**
     *@describe：下载文件
     */
    fun downLoadEffectFile(
        path: String,
        effectInfo: EffectFilterInfo,
        result: ResponseResult.ResultCallback<EffectFilterInfo>
    ) {
        // The local zip name is built by PathUtils from the MD5 of the effect's file URL, not from
        // the URL text itself. Because of this, the same URL always leads to the same name passed
        // to getDownloadZip.
        val fileMD5 = MD5.getMD5(effectInfo.file)
        val fileName: String = PathUtils.getDownloadZip(fileMD5)
        val downLoadUtils = DownLoadUtils(
            Utils.getContext(),
            0, effectInfo.file, fileName
        )
        downLoadUtils.setConfig(
            0L,
            50,
            100
        )
        // This method is not suspend and returns nothing. The outcome reaches result only through
        // EffectFileDownloadListener, which is built with both effectInfo and result so it can
        // report which effect finished.
        downLoadUtils.DownFile(EffectFileDownloadListener(effectInfo, result))
    }

    fun downLoadFliterFile(
        path: String,
        webFilterInfo: WebFilterInfo,
        result: ResponseResult.ResultCallback<WebFilterInfo>
    ) {
        // A filter is stored under the folder given by getRdFilterPath, with the MD5 of its URL as
        // the file name. Unlike the effect download, no zip name helper is used here.
        val s =
            PathUtils.getRdFilterPath() + "/" + MD5.getMD5(webFilterInfo.url)
        val downLoadUtils =
            DownLoadUtils(Utils.getContext(), 0, webFilterInfo.url, s)
        downLoadUtils.setConfig(
            0L,
            50,
            100
        )
        // As with effects, the outcome reaches result only through FilterFileDownloadListener,
        // which holds webFilterInfo and result.
        downLoadUtils.DownFile(FilterFileDownloadListener(webFilterInfo, result))
    }

    fun isVip(): Boolean {
        // The answer comes only from the UserInfoState stored in MMKV under userInfoBean; no
        // request is made. It is therefore as current as the last write of that entry.
        val userInfoBean = MMKV.defaultMMKV().decodeParcelable("userInfoBean", UserInfoState::class.java)
        // When no user is stored, the elvis operator yields false. Otherwise a user counts as VIP
        // only when vipGrade is above zero, so a grade of 0 or any negative grade is treated as
        // non-VIP.
        return userInfoBean?.run {
            if (vipGrade > 0) {
                true
            } else {
                false
            }
        } ?: false
    }

    /**
     *@describe：获取明细
     */
    suspend fun requestAccountDetailed(
        index: Int,
        classification: Int,
        resultCallback: ResponseResult.ResultCallback<PageBean<ArrayList<DetailedStates>>>
    ) {
        // This overload filters by classification and reads v1/koc/account/details. The overload
        // that takes only an index reads v1/koc/friends/incomes instead, even though both deliver
        // the same page type.
        tryCache(resultCallback) {
            val result = apiService.getDetailed(
                "v1/koc/account/details",
                index,
                classification
            )
            send(result, it)
        }
    }

    suspend fun requestAnalysisJson(
        resultCallback: ResponseResult.ResultCallback<StateMarker>,
        parameter: String,
        mediaType: String
    ) {
        // Matching on mediaType is exact. audio and video share the ChangeTextState path with its
        // silent-speech and SUCCESS checks, while image takes the unchecked ImageChangeTextState
        // path. Any other value, including "Video" with a capital letter, throws
        // IllegalArgumentException straight to the caller. That exception is raised outside the
        // helpers' try blocks, so the callback is never called for it.
        when (mediaType) {
            "audio" ->
                requestAnalysisVideoJson(
                    this@DataRepository,
                    parameter,
                    resultCallback
                )

            "video" ->
                requestAnalysisVideoJson(
                    this@DataRepository,
                    parameter,
                    resultCallback
                )

            "image" ->
                requestAnalysisImageJson(
                    this@DataRepository,
                    parameter,
                    resultCallback
                )

            else -> throw IllegalArgumentException("目前仅解析'image','video','audio'三种类型")
        }
    }

    /**
     *@describe：邀请
     */
    suspend fun requestBindInvitation(
        code: String,
        resultCallback: ResponseResult.ResultCallback<BindInvitationStates>
    ) {
        // The invitation code goes unchanged as the single entry code; no trimming or empty check
        // happens here.
        val map = hashMapOf<String, String>("code" to code)
        tryCache(resultCallback) {
            val result =
                apiService.bindingInvitation("v1/koc/user/binding", map)
            send(result, it)
        }
    }


    /**
     *@describe：切换配音官方音色
     */
    suspend fun requestChangeDubberCollection(
        dubberId: Int,
        resultCallback: ResponseResult.ResultCallback<DubberSystemCollection>
    ) {
        // The map holds Int values, unlike the String maps used by most other requests, so
        // dubberId is handed to changeDubbingDubberCollection as a number.
        val map = hashMapOf<String, Int>("dubberId" to dubberId)
        tryCache(resultCallback) {
            val result =
                apiService.changeDubbingDubberCollection("v1/dubbing/collection/dubber", map)
            send(result, it)
        }
    }


    suspend fun requestWxLogin(
        access_token: String,
        callback: ResponseResult.ResultCallback<UserInfoState>
    ) {
        val map = HashMap<String, String>()
        // The token received from the login flow is sent under the key code. This block passes
        // callback itself to send rather than the block parameter.
        map["code"] = access_token
        tryCache<UserInfoState>(callback) {
            send(apiService.wxLogin("v1/user/login/", map), callback)
        }

    }

    suspend fun requestSubmitWxMoney(
        optionId: Int,
        callback: ResponseResult.ResultCallback<WxSubmitMoneyState>
    ) {
        val map = HashMap<String, Int>()
        // The option id is posted to the withdrawal submit endpoint. The list of available options
        // is fetched separately by requestWxMoneySelectMoney from v1/koc/withdrawal/options.
        map["optionId"] = optionId
        tryCache<WxSubmitMoneyState>(callback) {
            send(apiService.wxSubmitMoney("v1/koc/withdrawal/submit", map), callback)
        }

    }

    // 配音语音识别任务
    suspend fun requestConfigDubbingChange(
        callback: ResponseResult.ResultCallback<ConfigDubbingTaskId>,
        media: String,
        mediaAddress: String,
        taskType: String
    ) {
        // media, mediaAddress and taskType are copied into the map exactly as given, so empty
        // strings are posted as well. The recognition endpoint replies with a ConfigDubbingTaskId.
        val map = HashMap<String, String>()
        map["media"] = media
        map["mediaAddress"] = mediaAddress
        map["taskType"] = taskType
        tryCache<ConfigDubbingTaskId>(callback) {
            send(apiService.getConfigDubbing("v1/dubbing/voice/recognition", map), callback)
        }

    }

    //音乐一级列表
    fun requestMusicCategories(effectone: ResponseResult.ResultCallback<ArrayList<ISortApi>>) {
        // Music categories use SortModel with both the type URL and the cloud music data URL under
        // the cloud_music type. MusicCategoriesSortCallback forwards the categories to effectone.
        // This method is not suspend, so the result arrives only through that callback.
        val sort = SortModel(Utils.getContext(),UrlConstant.BASE_URL + "/filemanage/file/typeData",UrlConstant.BASE_URL + "/filemanage/file/cloudMusicData","cloud_music",
            MusicCategoriesSortCallback(effectone));
        // Nothing is requested until getApiSort is called; constructing SortModel above only sets
        // it up.
        sort.getApiSort(-1);
    }

    //音乐二级列表
    fun requestMusicList(effectone: ResponseResult.ResultCallback<ArrayList<WebMusicInfo>>, mId: String) {
        // No type URL is given here, because this call only needs the music of one category. The
        // category id mId goes to getMusic, and MusicListPageCallback forwards the WebMusicInfo
        // list to effectone.
        val sort = SortModel(
            Utils.getContext(),
            null, UrlConstant.BASE_URL + "/filemanage/file/cloudMusicData", "cloud_music",
            MusicListPageCallback(effectone)
        );
        sort.getMusic("cloud_music", mId, 1);
    }

    //一级特效
    fun requestEffectOne(effectone: ResponseResult.ResultCallback<ArrayList<ISortApi>>) {
        // This follows the same SortModel pattern as the music categories, but against the appData
        // URL with the specialeffects type. EffectOneListCallback forwards the resulting category
        // list.
        val sort = SortModel(Utils.getContext(),UrlConstant.BASE_URL + "/filemanage/file/typeData",UrlConstant.BASE_URL + "/filemanage/file/appData","specialeffects",
            EffectOneListCallback(effectone));
        sort.getApiSort(0);
    }

    //二级滤镜
    fun requestFliterTwo(
        type: String,
        id: String,
        name: String,
        fliterName: String,
        fliterTwoList: ResponseResult.ResultCallback<Pair<String, ArrayList<WebFilterInfo>>>
    ) {
        // SortModelEx receives neither a type URL nor a type name here. type, id and name are
        // passed to getFilterData instead. FilterTwoCallback is built with fliterName, and
        // fliterTwoList expects a Pair of a String and the filter list.
        val sort =
            SortModelEx(
                Utils.getContext(),
                null, UrlConstant.BASE_URL + "/filemanage/file/appData",
                null,
                FilterTwoCallback(fliterTwoList, fliterName)
            )
        sort.getFilterData(type, id, name)
    }


    //二级特效
    fun requestEffectTwo(
        id: String, name: String, effectName: String,
        effectTwoList: ResponseResult.ResultCallback<Pair<String, ArrayList<EffectFilterInfo>>>
    ) {
        // Unlike the second-level filter request, this one gives SortModelEx the type URL and the
        // specialeffects type. id and name then go to getEffectsData, and EffectTwoCallback
        // carries effectName alongside the callback.
        val sort = SortModelEx(
            Utils.getContext(),
            UrlConstant.BASE_URL + "/filemanage/file/typeData",
            UrlConstant.BASE_URL + "/filemanage/file/appData",
            "specialeffects",
            EffectTwoCallback(effectTwoList, effectName)
        )
        sort.getEffectsData(id, name);
    }

    //一级滤镜
    suspend fun requestFliterOne(callback: ResponseResult.ResultCallback<ArrayList<ISortApi>>) {
        // Although this function is marked suspend, nothing in it suspends. The result arrives
        // later through FilterOneListCallback.
        val sort = SortModel(Utils.getContext(),UrlConstant.BASE_URL + "/filemanage/file/typeData",UrlConstant.BASE_URL + "/filemanage/file/appData","filter2",
            FilterOneListCallback(callback));
        sort.getApiSort(0);
    }
    // 字体
    fun requestWordFlower(effectone: ResponseResult.ResultCallback<ArrayList<Flower>>) {
        // Flower data uses the flower type against appData. Unlike the other list adapters,
        // WordFlowerListCallBack also receives this repository as well as the callback.
        val sort = SortModel(Utils.getContext(),UrlConstant.BASE_URL + "/filemanage/file/typeData",UrlConstant.BASE_URL + "/filemanage/file/appData","flower",
            WordFlowerListCallBack(effectone, this))
        sort.getFlower("")
    }

    //二级贴纸
    fun requestStickerList(
        effectone: ResponseResult.ResultCallback<ArrayList<StyleInfo>>,
        mId: String
    ) {
        // A sticker list is always requested for a single category id. requestStickerCategories
        // calls this method with the id it picks, so a category request ends in a sticker list
        // request.
        val sort = SortModelEx(
            Utils.getContext(),
            null, UrlConstant.BASE_URL + "/filemanage/file/appData",
            "stickers",
            StickerListSortCallback(effectone)
        )
        sort.getStickerData(mId)
    }

    //一级贴纸
    fun requestStickerCategories(
        effectone: ResponseResult.ResultCallback<ArrayList<StyleInfo>>
    ) {
        // Here the SortCallBack is written inline instead of as a named adapter. On success it
        // narrows the categories and chains into requestStickerList. effectone never receives the
        // category list itself, only the stickers of the one category chosen there.
        val sort = SortModelEx(
            Utils.getContext(),
            UrlConstant.BASE_URL + "/filemanage/file/typeData",
            UrlConstant.BASE_URL + "/filemanage/file/appData",
            "stickers",
            object : SortModel.SortCallBack {
                override fun onSort(stickerApis: java.util.ArrayList<ISortApi>) {
                    // Before any filtering, each category is written to the error log with its
                    // index, name and id.
                    stickerApis?.let { data ->
                        var list = data.mapIndexed { index, iSortApi ->
                            Log.e(
                                "VideoCuttingResultActivity->",
                                "sticker $index  ${iSortApi.name}  ${iSortApi.id} "
                            )
                        }
                        if (data.size > 0) {

                            // removeIf on a Java collection needs API level 24 (N). On older
                            // devices none of the removals run, so the random pick below can land
                            // on any category that was returned.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // The eight removeIf passes run one after another on the same
                                // list. A category survives only if none of the eight predicates
                                // matches it, so the order of the passes does not change which
                                // categories remain.
                                data.removeIf {
                                    StickerCartoonPredicate(it)
                                }
                                data.removeIf {
                                    StickerCoolPredicate(it)
                                }
                                data.removeIf {
                                    StickerFramePredicate(it)
                                }
                                data.removeIf {
                                    StickerInterfacePredicate(it)
                                }
                                data.removeIf {
                                    StickerLovelyPredicate(it)
                                }
                                data.removeIf {
                                    StickerVarietyPredicate(it)
                                }
                                data.removeIf {
                                    DreamSortFilter(it)
                                }
                                data.removeIf {
                                    FashionSortFilter(it)
                                }
                            }

                            // 随机选一个分类加载贴纸列表
                            var id: String = data[(0 until data.size).random()].id
                            // Worked example: if three categories remain, (0 until 3).random()
                            // yields 0, 1 or 2, and that category's id is requested. The callback
                            // then gets stickers from that single category only.
                            requestStickerList(effectone, id)
                        }
                    }
                }

                override fun onFailed(msg: String) {

                }
            })
        sort.getApiSort(146)
    }


    suspend fun submitPeascodVideoTask(
        content: String = "",
        image: String = "",
        dubberId: Int = 0,
        emotionId: Int = 0,
        audio: String = "",
        callback: ResponseResult.ResultCallback<PeascodOfficeTaskInfo>
    ) {
        // content and image are always sent, even when empty. dubberId, emotionId and audio are
        // added only when set, where 0 or an empty string means left out. Example: dubberId 5,
        // emotionId 0 and audio "" send content, image and dubberId only.
        val map = HashMap<String, Any>()
        map["content"] = content
        map["image"] = image
        if (dubberId != 0) {
            map["dubberId"] = dubberId
        }
        if (emotionId != 0) {
            map["emotionId"] = emotionId
        }
        if (audio.isNotEmpty()) {
            map["audio"] = audio
        }
        tryCache(callback) {
            val p = apiService.submitPeascodVideoTask(map)
            send(p, callback)
        }
    }

    suspend fun submitTask(bean: TaskRequestBean,callback: ResponseResult.ResultCallback<TaskStateBean>) {
        // All five TaskRequestBean fields are copied without checks. The map is typed String to
        // Any so values of different types can share it, and the keys, including uImage, are the
        // names the service receives.
        val mHashMap = HashMap<String, Any>()
        mHashMap["scaleId"] = bean.scaleId
        mHashMap["styleId"] = bean.styleId
        mHashMap["artistId"] = bean.artistId
        mHashMap["description"] = bean.description
        mHashMap["uImage"] = bean.uImage
        tryCache(callback) {
            val p = apiService.submitTask(mHashMap)
            send(p, callback)
        }
    }

    suspend fun wxPay(goodId: Int, callback: ResponseResult.ResultCallback<WXPayBean>) {
        // Only goodId varies between calls. The three contact fields are always sent as empty
        // strings.
        val map = hashMapOf(
            "goodId" to goodId.toString(),
            "contactsName" to "",
            "contactsPhone" to "",
            "contactsAddress" to ""
        )
        tryCache(callback) {
            val p = apiService.wxPay("v1/wechat/pay/prepay/", map)
            send(p, callback)
        }
    }

    suspend fun requestAccountDetailed(
        index: Int,
        callback: ResponseResult.ResultCallback<PageBean<ArrayList<DetailedStates>>>
    ) {
        tryCache(callback) {
            // This overload has no classification parameter and reads v1/koc/friends/incomes. The
            // other requestAccountDetailed overload, which does take a classification, reads
            // v1/koc/account/details.
            val p = apiService.getDetailed("v1/koc/friends/incomes", index)
            send(p, callback)
        }
    }

    suspend fun wxPay(
        goodsId: String,
        courseId: String,
        callback: ResponseResult.ResultCallback<WXPayBean>
    ) {
        tryCache(callback) {
            // This wxPay overload takes string ids for a goods item and a course and calls
            // wechatPay. The Int overload calls the v1/wechat/pay/prepay/ map endpoint instead.
            // Both deliver a WXPayBean.
            val p = apiService.wechatPay(goodsId, courseId)
            send(p, callback)
        }
    }

    suspend fun bindWx(code: String, callback: ResponseResult.ResultCallback<UserInfoState>) {
        tryCache(callback) {
            val p = apiService.bindWx(code)
            send(p, callback)
        }
    }


    // Repository requests that bind Douyin accounts, fetch AI task, balance and
    // cloud cut data, and pass each result to a callback.

    suspend fun bindingDYInfo(shareUrl: String, callback: ResponseResult.ResultCallback<DouYinInfoBean>) {
        tryCache(callback) {
            // The share URL is passed through unchanged. verityDYInfo, near the end of the class,
            // takes the same input and returns the same DouYinInfoBean type but calls a different
            // service method.
            send(apiService.bindingDYInfo(shareUrl), it)
        }
    }


    suspend fun bindingDy(code: String, callback: ResponseResult.ResultCallback<DyUserInfoState>) {
        tryCache(callback) {
            // The code goes to the binding path as a separate argument rather than inside a map.
            send(apiService.dyRequestCodeBinding("v1/user/dy/binding", code), it)
        }
    }


    suspend fun getAITaskInfo(taskNo: String, callback: ResponseResult.ResultCallback<AITaskInfoBean>) {
        tryCache(callback) {
            send(apiService.getAITaskInfo(taskNo), it)
        }
    }

    suspend fun getAiTimesByUser(): BaseBean<AiTimesBean> {
        // This method is not wrapped in tryCache and takes no callback. Any exception from the
        // call reaches the caller, and the !! operator turns a null reply into a
        // NullPointerException.
        return  apiService.getAiTimesByUser()!!
    }


    suspend fun getBalanceDetailsList(url: String,
                                      pageIdx: Int,
                                      callback: ResponseResult.ResultCallback<PageBean<ArrayList<CloudCutBalanceDetailsBean>>>) {
        tryCache(callback) {
            // The caller chooses the request path, which is passed through unchanged as
            // requestPath alongside pageIdx.
            send(apiService.getBalanceDetailsList(requestPath = url, pageIdx = pageIdx), it)
        }
    }

    suspend fun getChannelQuestionDetails(channel: Int,
                                          callback: ResponseResult.ResultCallback<ArrayList<QuestionDetailsBean>>) {
        tryCache(callback) {
            // channel is an Int here, whereas requestHelpInfo takes its channel as a String.
            send(apiService.getChannelQuestionDetails(channel), it)
        }
    }


    suspend fun getCloudCutAccountInfo(callback: ResponseResult.ResultCallback<CloudCutAccountBean>) {
        tryCache(callback) {
            send(apiService.getCloudCutAccountInfo(), it)
        }
    }

    suspend fun getCloudCutCategory(callback: ResponseResult.ResultCallback<ArrayList<ClassState>>) {
        tryCache(callback) {
            send(apiService.getCloudCutCategory(), it)
        }
    }


    // 封装网络请求

    /**
     * 获取云剪接详情
     */
    suspend fun getCloudCutTaskDetails(
        id: Int,
        body: ResultCallback<CloudCutTaskDetailsBean>
    ) {
        // The lambda parameter is named callback here instead of it. apply runs send with the
        // reply as this, which matches passing the reply to send directly as the methods above do.
        tryCache(body) { callback ->
            apiService.getCloudCutTaskDetails(id).apply {
                send(this, callback)
            }
        }
    }

    /**
     * 我的云剪接任务列表
     */
    suspend fun getCloudCutTaskList(
        cid: Int,
        pageIdx: Int,
        body: ResultCallback<PageBean<ArrayList<CloudCutTaskBean>>>
    ) {
        tryCache(body) { callback ->
            apiService.getCloudCutTaskList(cid, pageIdx).apply {
                send(this, callback)
            }
        }
    }

    /**
     * 云剪接已完成作品任务列表
     */
    suspend fun getCloudCutTaskWorksList(
        cid: Int,
        pageIdx: Int,
        body: ResultCallback<PageBean<ArrayList<CloudCutTaskDetailsWorksBean>>>
    ) {
        tryCache(body) { callback ->
            apiService.getCloudCutTaskWorksList(cid, pageIdx).apply {
                send(this, callback)
            }
        }
    }

    /**
     * 云剪接我的作品任务列表
     */
    suspend fun getCloudCutUserWorks(
        pageIdx: Int,
        body: ResultCallback<PageBean<ArrayList<CloudCutTaskResultBean>>>
    ) {
        tryCache(body) { callback ->
            apiService.getCloudCutUserWorks(pageIdx).apply {
                send(this, callback)
            }
        }
    }

    /**
     * 获取服务配置信息
     */
    suspend fun getConfigureInfo(body: ResultCallback<ConfigureBean>) {
        tryCache(body) { callback ->
            apiService.getConfigureInfo().apply {
                send(this, callback)
            }
        }
    }

    /**
     * 获取课程作业列表
     */
    suspend fun getCourseTaskList(): BaseBean<ArrayList<TaskBean>> {
        // Like getAiTimesByUser, this returns the BaseBean itself without tryCache. Exceptions and
        // a null reply, through !!, reach the caller directly.
        return apiService.getCourseTaskList()!!
    }

    /**
     * 获取最小年级分类
     */
    suspend fun getCuTaskCategory(body: ResultCallback<ArrayList<ClassState>>) {
        // This follows the same apply form as the cloud cut methods above, and delivers an
        // ArrayList of ClassState.
        tryCache(body) { callback ->
            apiService.getCuTaskCategory().apply {
                send(this, callback)
            }
        }
    }

    /**
     *  获取云剪接作业分类
     */
    suspend fun getCutTaskLevels(body: ResultCallback<ArrayList<CutTaskLevelsBean>>) {
        tryCache(body) { callback ->
            apiService.getCutTaskLevels().apply {
                send(this, callback)
            }
        }
    }



    suspend fun getCutTaskList(
        cid: Int,
        callback: ResultCallback<ArrayList<CutTaskListBean>>
    ) {
        tryCache(callback) {
            // Only the category id cid is sent; this list is not paged.
            send(apiService.getCutTaskList(cid), it)
        }
    }

    suspend fun getFreeExamples(
        pageIdx: Int,
        callback: ResultCallback<PageBean<ArrayList<FreeExampleBean>>>
    ) {
        tryCache(callback) {
            // Pages of 50, not shuffled (the last argument 0).
            send(apiService.getFreeExamples(pageIdx, 50, 0), it)
        }
    }

    suspend fun getFreePainting(
        fid: Int,
        callback: ResultCallback<FreePaintingBean>
    ) {
        tryCache(callback) {
            // The id fid is sent as given, and a single FreePaintingBean is returned rather than a
            // page.
            send(apiService.getFreePainting(fid), it)
        }
    }

    suspend fun getFriendDetails(
        fId: Int,
        callback: ResultCallback<ArrayList<WxSubmitRecordState>>
    ) {
        tryCache(callback) {
            // This returns WxSubmitRecordState entries for the friend fId, the same entry type
            // that requestWxRecord pages through.
            send(apiService.getFriendDetails(fId), it)
        }
    }

    suspend fun getGoodsDetail(
        cid: Int,
        callback: ResultCallback<MaterialCollegeCourseBean>
    ) {
        tryCache(callback) {
            // The course reply type MaterialCollegeCourseBean is the same type that
            // getMaterialOrCollegeCourses lists.
            send(apiService.getGoodsDetail(cid), it)
        }
    }

    suspend fun getGoodsMaterial(
        id: Int,
        callback: ResultCallback<GoodsMaterialBean>
    ) {
        tryCache(callback) {
            send(apiService.getGoodsMaterial(id), it)
        }
    }

    suspend fun getMaterialOrCollegeCourses(
        cid: Int,
        pageIdx: Int,
        type: Int,
        callback: ResultCallback<PageBean<ArrayList<MaterialCollegeCourseBean>>>
    ) {
        tryCache(callback) {
            // the service takes type before pageIdx
            send(
                apiService.getMaterialOrCollegeCourses(cid, type, pageIdx),
                it
            )
        }
    }

    // Suspend calls that fetch my-task, office and video data from the API and pass each result to a callback.

    suspend fun getMyTaskList(
        pageIdx: Int, needShuffle: Int,
        salesChannel: Int,
        callback: ResultCallback<PageBean<ArrayList<HomeTaskState>>>
    ) = tryCache(callback) {

        // VIP users get no ordering; others are sorted by the commission field of their sales channel
        val defaultOrderBy = if (isVip()) {
            ""
        } else if (salesChannel == 0) {
            "-commission_amount"
        } else {
            "-ks_commission_amount"
        }

        // Worked example: a non-VIP user with salesChannel 1 gets -ks_commission_amount. Any
        // nonzero salesChannel, not only 1, picks that field. The leading minus is sent as part of
        // the string.
        send(
            apiService.getMyTaskType(
                "v1/koc/cutting/commodities",
                pageIdx,
                needShuffle,
                salesChannel,
                sortCondition = defaultOrderBy
            ), it
        )
    }

    /**
     * The Peascod methods below use expression bodies, so each returns whatever tryCache returns.
     * Apart from that form, they send and deliver the same way as the block-bodied methods.
     */
    suspend fun getPeascodOfficeInfo(
        callback: ResultCallback<PeascodOfficeInfoBean>
    ) =
        tryCache(callback) {
            send(apiService.getPeascodOfficeInfo(), it)
        }

    suspend fun getPeascodVideoDetails(
        id: Int,
        callback: ResultCallback<PeascodOfficeVideoDetailsBean>
    ) =
        tryCache(callback) {
            send(apiService.getPeascodVideoDetails(id), it)
        }

    suspend fun getPeascodVideoExampleList(
        callback: ResultCallback<ArrayList<PeascodVideoExampleBean>>
    ) =
        tryCache(callback) {
            send(apiService.getPeascodVideoExampleList(), it)
        }

    suspend fun getPeascodVideoList(
        callback: ResultCallback<ArrayList<PeascodVideoBean>>
    ) =
        tryCache(callback) {
            send(apiService.getPeascodVideoList(), it)
        }

    suspend fun getPeascodVideoTaskDetails(
        taskNo: String,
        callback: ResultCallback<PeascodOfficeTaskInfo>
    ) =
        tryCache(callback) {
            // Single-task lookup by task number. submitPeascodVideoTask delivers the same
            // PeascodOfficeTaskInfo type.
            send(apiService.getPeascodVideoTaskDetails(taskNo), it)
        }

    suspend fun getPeascodVideoTaskList(
        status: Int,
        pageIdx: Int,
        pageSize: Int,
        callback: ResultCallback<PageBean<ArrayList<PeascodOfficeTaskInfo>>>
    ) =
        tryCache(callback) {
            // status, pageIdx and pageSize pass straight through, so the caller sets the page size
            // here. getFreeExamples, by contrast, fixes its own.
            send(apiService.getPeascodVideoTaskList(status, pageIdx, pageSize), it)
        }


    /**
     * 图文详情
     */
    suspend fun getPicTxtDetails(
        id: Int,
        callback: ResultCallback<PicTxtBean>
    ) {
        tryCache(callback) {
            // Fetches one item by id. getPicTxtList returns pages of the same PicTxtBean type.
            send(apiService.getPicTxtDetails(id), it)
        }
    }

    /**
     * 图文分页列表
     */
    suspend fun getPicTxtList(
        pageIdx: Int,
        callback: ResultCallback<PageBean<ArrayList<PicTxtBean>>>
    ) {
        tryCache(callback) {
            send(apiService.getPicTxtList(pageIdx), it)
        }
    }

    /**
     * 获取商品信息
     */
    suspend fun getProductInfo(
        callback: ResultCallback<ProductInfoBean>
    ) {
        tryCache(callback) {
            send(apiService.getProductInfo(), it)
        }
    }

    /**
     * 问题分类列表
     */
    suspend fun getQuestionCategory(
        callback: ResultCallback<ArrayList<QuestionBean>>
    ) {
        tryCache(callback) {
            send(apiService.getQuestionCategory(), it)
        }
    }

    /**
     * 常见问题详情
     */
    suspend fun getQuestionDetails(
        id: Int,
        callback: ResultCallback<QuestionDetailsBean>
    ) {
        tryCache(callback) {
            send(apiService.getQuestionDetails(id), it)
        }
    }

    /**
     * 常见问题列表
     */
    suspend fun getQuestionList(
        id: Int,
        callback: ResultCallback<ArrayList<QuestionBean>>
    ) {
        tryCache(callback) {
            send(apiService.getQuestionList(id), it)
        }
    }

    /**
     * 获取注册任务状态
     */
    suspend fun getRegistrationTaskState(
        userId: String,
        callback: ResultCallback<AITaskInfoBean>
    ) {
        tryCache(callback) {
            // userId is passed as given, and the reply reuses the AITaskInfoBean type that
            // getAITaskInfo returns.
            send(apiService.getRegistrationTaskState(userId), it)
        }
    }

    /**
     * 列出所有资源
     */
    suspend fun getResourceList(
        callback: ResultCallback<ArrayList<ResourceBean>>
    ) {
        tryCache(callback) {
            send(apiService.getResourceList(), it)
        }
    }



    /**
     * AI任务详情
     */
    suspend fun getSYJAiTaskDetails(taskNo: String, callback: ResultCallback<SYJAiTaskInfo>) {
        // The SYJ methods keep the whole tryCache block on one line. Their behaviour is the same
        // as the multi-line form.
        tryCache(callback) { send(apiService.getSYJAiTaskDetails(taskNo), it) }
    }

    /**
     * 分类列表
     */
    suspend fun getSYJCategories(callback: ResultCallback<ArrayList<SYJCategoryBean>>) {
        tryCache(callback) { send(apiService.getSYJCategories(), it) }
    }

    /**
     * Info列表
     */
    suspend fun getSYJInfoList(cid: Int, sid: Int, pageIdx: Int, callback: ResultCallback<PageBean<ArrayList<SYJInfoBean>>>) {
        // Both the category cid and sid filter the list, and pageIdx selects the page.
        tryCache(callback) { send(apiService.getSYJInfoList(cid, sid, pageIdx), it) }
    }

    /**
     * 短视频详情
     */
    suspend fun getShortVideoDetails(id: Int, callback: ResultCallback<ShortVideoDetailsBean>) {
        tryCache(callback) { send(apiService.getShortVideoDetails(id), it) }
    }

    /**
     * 短视频列表
     */
    suspend fun getShortVideoList(pageIdx: Int, callback: ResultCallback<PageBean<ArrayList<ShortVideoListBean>>>) {
        tryCache(callback) { send(apiService.getShortVideoList(pageIdx), it) }
    }


    /**
     * 任务详情
     */
    suspend fun getTaskDetails(taskNo: String, callback: ResultCallback<TaskDetailsBean>) {
        tryCache(callback) { send(apiService.getTaskDetails(taskNo), it) }
    }

    /**
     * 任务列表，按状态分页查询
     */
    suspend fun getTaskList(
        status: String, pageIdx: Int, pageSize :Int, callback: ResultCallback<PageBean<ArrayList<AiImgTaskBean>>>
    ) {
        // status is a String here, whereas getPeascodVideoTaskList takes an Int status. pageSize
        // is again set by the caller.
        tryCache(callback) { send(apiService.getTaskList(status, pageIdx, pageSize), it) }
    }



    /**
     * 获取任务开放状态
     */
    suspend fun getTaskOpenStatus(
        tId: Int,
        callback: ResponseResult.ResultCallback<TaskOpenStatus>
    ) {

        tryCache(callback) {
            // tId is passed directly with no map, and the reply is a TaskOpenStatus.
            send(
                apiService.getTaskOpenStatus(tId),
                it
            )
        }
    }

    /**
    获取项目生成的第三方账号
     * */
    suspend fun getUserVerityCardList(
        callback: ResponseResult.ResultCallback<ArrayList<DouYinInfoBean>>
    ) {

        tryCache(callback) {
            send(
                apiService.getUserVerityCardList(),
                it
            )
        }
    }

    /**
    获取用户某个任务视频地址
     * */
    suspend fun getTaskVideoUrl(
        taskId: Int,
        callback: ResponseResult.ResultCallback<TaskVideoBean>
    ) {

        tryCache(callback) {
            // taskId goes straight to the service, which returns a TaskVideoBean.
            send(
                apiService.getTaskVideoUrl(taskId),
                it
            )
        }
    }


    //获取用户抖音信息
    suspend fun getUserDYInfo(callback: ResponseResult.ResultCallback<DouYinInfoBean>) {

        tryCache(callback) {
            send(
                apiService.getUserDYInfo(),
                it
            )
        }
    }

    //获取产品更新信息
    suspend fun getUpgradeInfo(callback: ResponseResult.ResultCallback<UpgradeBean>) {

        tryCache(callback) {
            send(
                apiService.getUpgradeInfo(
                    getAppPackage(),
                    App.mAppContext!!.getVersionCode().toString()
                ),
                it
            )
        }
    }

    /**获取免费范例*/
    suspend fun getTxtExamples(callback: ResponseResult.ResultCallback<ArrayList<FreeExampleBean>>) {

        tryCache(callback) {

            send(
                apiService.getTxtExamples(),
                it
            )
        }
    }


    //绑定手机号登录
    suspend fun loginBindPhone(
        phone: String,
        code: String,
        callback: ResponseResult.ResultCallback<UserInfoState>
    ) {

        tryCache(callback) {
            // phone and code are passed positionally in that order, and the reply is the same
            // UserInfoState type that the other login calls return.
            send(
                apiService.loginBindPhone(
                    phone, code
                ),
                it
            )
        }
    }


    /**
     * 获取验证码
     */
    suspend fun loginWithGetVerify(phone: String, pkg: String, callback: ResponseResult.ResultCallback<Any>) {
        tryCache(callback) {
            // send is called here in receiver form on the reply, with the callback as its
            // argument. It is the same hand-off as send(reply, it) in the methods above.
            apiService.loginWithGetVerify(phone, pkg).send(it)
        }
    }

    /**
     * 请求登录
     */
    suspend fun loginWithPhoneAndVerify(phone: String, code: String, callback: ResponseResult.ResultCallback<UserInfoState>) {
        tryCache(callback) {
            apiService.loginWithPhoneAndVerify(phone, code).send(it)
        }
    }


    /**
     * 查询画板背景图片
     */
    suspend fun queryCanvasImages(callback: ResponseResult.ResultCallback<ArrayList<CanvasImage>>) {
        tryCache(callback) {
            // The canvas image path is fixed here, while the callers choose nothing but the
            // callback.
            apiService.queryCanvasBgImages("v1/se/canvas/images").send(it)
        }
    }

    /**
     * 记录任务
     */
    suspend fun recordTask(id: Int, channel: Int, callback: ResponseResult.ResultCallback<Any>) {
        tryCache(callback) {
            // The reply type is Any, so the callback is not given a typed body for this record
            // call.
            apiService.recordTask(id, channel).send(it)
        }
    }

    /**
     * 请求账户概况
     */
    suspend fun requestAccountOverall(callback: ResponseResult.ResultCallback<AccountOverall>) {
        tryCache(callback) {
            apiService.requestAccountOverall().send(it)
        }
    }

    /**
     * 请求Ai次数
     */
    suspend fun requestAiTimes(): BaseBean<AiTimesBean> {
        // Same direct-return form as getAiTimesByUser, but through requestAiTimes on the service.
        // There is no tryCache, so exceptions and a null reply reach the caller.
        return apiService.requestAiTimes()!!
    }

    /**
     * 请求背景音乐列表
     */
    suspend fun requestBackMusicList(
        cid: Int,
        pageIdx: Int,
        needShuffle: Int = 0,
        callback: ResponseResult.ResultCallback<PageBean<ArrayList<BackMusicState>>>
    ) {
        tryCache(callback) {
            // The service receives its arguments in the order path, pageIdx, cid, needShuffle,
            // which differs from the order of this method's own parameters. needShuffle defaults
            // to 0.
            apiService.requestBackMusicList("v1/dubbing/musics", pageIdx, cid, needShuffle)
                .send(it)
        }
    }

    /**
     * 请求背景音乐分类
     */
    suspend fun requestBackMusicTitle(callback: ResponseResult.ResultCallback<ArrayList<ClassState>>) {
        tryCache(callback) {
            apiService.requestBackMusicTitle("v1/dubbing/music/classifications").send(it)
        }
    }

    /**
     * 请求CDK
     */
    suspend fun requestCDK(code: String, callback: ResponseResult.ResultCallback<CDKBean>) {
        tryCache(callback) {
            // The CDK code is sent as given, and the result arrives as a CDKBean.
            apiService.requestCDK(code).send(it)
        }
    }


    // Suspend request methods of the repository. Each one fetches data from the API
    // service and passes the result to a callback through the base class.

    suspend fun requestCourse(callback: ResultCallback<List<CourseBean>>) {
        tryCache(callback) {
            // The callback takes a List here rather than the ArrayList used by most of the other
            // list methods.
            val result = apiService.getCourse("v1/dubbing/cycases")
            send(result, it)
        }
    }

    suspend fun requestDistriDeliverNumber(callback: ResultCallback<ArrayList<DeliveryMoneyRanking>>) {
        tryCache(callback) {
            // The three ranking requests differ only in path and item type: sales, friends and
            // recharges.
            val result = apiService.getDistrDeliveryNumber("v1/koc/rank/sales")
            send(result, it)
        }
    }

    suspend fun requestDistriFriendsNumber(callback: ResultCallback<ArrayList<FriendsNumberRanking>>) {
        tryCache(callback) {
            val result = apiService.getDistrFriendsNumber("v1/koc/rank/friends")
            send(result, it)
        }
    }

    suspend fun requestDistriRechargesNumber(callback: ResultCallback<ArrayList<RechargeMoneyRanking>>) {
        tryCache(callback) {
            val result = apiService.getDistrRecbargeNumber("v1/koc/rank/recharges")
            send(result, it)
        }
    }

    suspend fun requestDubberCollectionList(pageIdx: Int, callback: ResultCallback<PageBean<ArrayList<DubberListState>>>) {
        tryCache(callback) {
            // This fetches a page of collected dubbers and returns the same DubberListState type
            // as requestDubberList.
            val response = apiService.requestDubberCollection("v1/dubbing/collection/dubbers", pageIdx)
            send(response, it)
        }
    }

    suspend fun requestDubberDetails(dubberId: Int, callback: ResultCallback<DubbingDetailsState>) {
        tryCache(callback) {
            val response = apiService.requestDubberDetails("v1/dubbing/dubber", dubberId)
            send(response, it)
        }
    }

    suspend fun requestDubberList(cid: Int, pageIdx: Int, needShuffle: Int = 0, callback: ResultCallback<PageBean<ArrayList<DubberListState>>>) {
        tryCache(callback) {
            // The argument order sent is path, pageIdx, cid, needShuffle, while this method takes
            // cid before pageIdx. needShuffle defaults to 0.
            val response = apiService.requestDubberList("v1/dubbing/dubbers", pageIdx, cid, needShuffle)
            send(response, it)
        }
    }

    /** 创建配音任务异步请求 */
    suspend fun requestCreateDubberTask(data: VoiceTaskData, callback: ResultCallback<ConfigDubbingTaskId>) {
        // The request body is built by sendCreateDubberTask from the task data.
        tryCache(callback) { sendCreateDubberTask(data, it) }
    }



    //请求分类
    suspend fun requestHomeClassifications(
        vip: Boolean,
        callback: ResponseResult.ResultCallback<ArrayList<ClassState>>
    ) = tryCache(callback) {
        // The Boolean vip is converted to 1 or 0 before it is sent.
        send(
            apiService.getClassifications(
                requestPath = "v1/koc/commodity/classifications",
                vip = if (vip) 1 else 0
            ), it
        )
    }

    //请求配音音色分类
    suspend fun requestDubberTitle(callback: ResponseResult.ResultCallback<ArrayList<ClassState>>) =
        tryCache(callback) {
            send(apiService.requestDubberTitle(requestPath = "v1/dubbing/dubber/classifications"), it)
        }

    //请求配音 查询任务状态
    suspend fun requestDubbingState(
        callback: ResponseResult.ResultCallback<DubbingState>,
        taskId: String
    ) = tryCache(callback) {
        // Each call makes one status query for taskId. Repeated checks need repeated calls,
        // because nothing here schedules them.
        send(apiService.getDubbingTaskIdEnd(requestPath = "v1/dubbing/recognition/task", taskId), it)
    }

    //是否已绑定抖音
    suspend fun requestDyisBind(callback: ResponseResult.ResultCallback<DyIsBindState>) =
        tryCache(callback) {
            send(apiService.dyIsbinding("v1/user/dy/status"), it)
        }

    //首页轮播视频
    suspend fun requestFirstVideoUrl(callback: ResponseResult.ResultCallback<FirstVideoState>) =
        tryCache(callback) {
            send(apiService.requestFirstVideo("v1/se/screen/videos"), it)
        }

    //查询剩余的视频生成次数
    suspend fun requestGenerationCount(
        callback: ResponseResult.ResultCallback<GenerationCount>
    ) = tryCache(callback) {
        // This only reads the count. updateGenerationCount, near the end of the class, is the
        // matching write and returns the same GenerationCount type.
        send(apiService.queryGenerationCount(), it)
    }

    //根据分类id查询商品视频
    suspend fun requestGoodsVideos(
        cid: Int,
        pageIdx: Int,
        callback: ResponseResult.ResultCallback<PageBean<ArrayList<GoodsVideoExamplesBean>>>
    ) = tryCache(callback) {
        // pageIdx is passed by name, and cid follows it.
        send(apiService.getGoodsVideos(pageIdx = pageIdx, cid), it)
    }

    //获取生成任务帮助信息
    suspend fun requestHelpInfo(
        channel: String,
        callback: ResponseResult.ResultCallback<HelpInfo>
    ) = tryCache(callback) {

        // channel is passed as a String here, whereas getChannelQuestionDetails takes an Int
        // channel.
        send(apiService.getHelpInfo(channel), it)
    }


    suspend fun requestHomeCommoditiles(
        cid: Int,
        pageIdx: Int,
        needShuffle: Int,
        type: Int,
        salesChannel: Int,
        callback: ResponseResult.ResultCallback<PageBean<ArrayList<HomeTaskState>>>
    ) {
        tryCache(callback) {
            // VIP users get no sort order; others are sorted by the commission of their sales channel
            val sort = if (isVip()) "" else
                if (salesChannel == 0) "-commission_amount" else "-ks_commission_amount"
            // Unlike getMyTaskList, the sort string is passed positionally as the last argument,
            // after cid and type. Both methods hold the same three-way sort rule in separate
            // copies, so it must be edited in both places.
            send(
                apiService.getCommoditiles(
                    "v1/koc/commodities",
                    pageIdx, cid,
                    needShuffle,
                    type,
                    salesChannel,
                    sort
                ), it
            )
        }
    }

    suspend fun requestInvitation(callback: ResponseResult.ResultCallback<InvitationCode>) {
        tryCache(callback) {
            send(apiService.queryUserInvitation("v1/koc/user/code"), it)
        }
    }

    suspend fun requestInvitationMeInfo(callback: ResponseResult.ResultCallback<InvitationMeInfoState>) {
        tryCache(callback) {
            send(apiService.invitationMeInfo("v1/koc/user/inviter"), it)
        }
    }

    /**
     * Level-one friends read v1/koc/friend1/account, and userId has a default here.
     * requestTwoFriendsData reads friend2 and requires a userId.
     */
    suspend fun requestOneFriendsData(
        index: Int,
        callback: ResponseResult.ResultCallback<PageBean<ArrayList<FriendsData>>>,
        userId: String = ""
    ) {
        tryCache(callback) {
            send(apiService.getFriends("v1/koc/friend1/account", index, userId), it)
        }
    }

    suspend fun requestOverview(callback: ResponseResult.ResultCallback<AccountOverall>) {
        tryCache(callback) {
            // This makes the same service call as requestAccountOverall; only the form of the send
            // call differs.
            send(apiService.requestAccountOverall(), it)
        }
    }

    suspend fun requestPhoneLogin(token: String, callback: ResponseResult.ResultCallback<UserInfoState>) {
        tryCache(callback) {
            send(apiService.loginWithPhone(token), it)
        }
    }

    suspend fun requestPushDubberTask(
        text: String,
        callback: ResponseResult.ResultCallback<ConfigDubbingTaskId>,
        voice: String = "mp3"
    ) {
        tryCache(callback) {
            // voice defaults to mp3. sendPushDubberTask is given text, voice and the callback, and
            // reports the task id through that callback.
            sendPushDubberTask(text, voice, it)
        }
    }

    //查询任务
    suspend fun requestQueryDubberTask(
        taskId: String,
        callback: ResponseResult.ResultCallback<QueryPhshVoiceDataState>
    ) {
        tryCache(callback) {
            // This queries the synthesis task by the id returned when the task was pushed.
            send(apiService.queryPhshVoiceTask("v1/dubbing/synthesis/task", taskId), it)
        }
    }


    @Deprecated("任务详情和咱们商品详情还是不一样的,目前调用也报错")
    suspend fun requestTaskDetails(taskId: Int, callback: ResultCallback<TaskUltimateDetailsState?>) {
        tryCache(callback) {
            send(apiService.getTaskDetails("v1/koc/task/detail", taskId), it)
        }
    }

    suspend fun requestVideoAnalysis(pasteUrl: String, callback: ResultCallback<InnerMaterial>) {
        tryCache(callback) {
            // The pasted link goes to videoAnalysisRequest, with the callback passed as a named
            // argument. No request path is chosen in this method.
            videoAnalysisRequest(pasteUrl, callback = it)
        }
    }

    /**
     * 请求用户信息
     */
    suspend fun requestUserInfo(callback: ResultCallback<UserInfoState>) {
        tryCache(callback) {
            send(apiService.queryUserInfo("v1/user/info"), it)
        }
    }

    /**
     * 获取会员信息
     */
    suspend fun requestVipGoods(callback: ResultCallback<VipDataState>) {
        // getChannel also dereferences App.mAppContext with !!, so a null context throws inside
        // the tryCache block before any request is sent.
        tryCache(callback) {
            // The kuaishou channel asks for goods type 12, every other channel for type 2
            send(apiService.getGoods("v2/good/virtual/", if (getChannel(App.mAppContext!!) == "kuaishou") 12 else 2), it)
        }
    }

    suspend fun requestTwoFriendsData(index: Int, callback: ResultCallback<PageBean<ArrayList<FriendsData>>>, userId: String) {
        tryCache(callback) {
            // Same service method as requestOneFriendsData, pointed at the friend2 path. userId
            // has no default here.
            send(apiService.getFriends("v1/koc/friend2/account", index, userId), it)
        }
    }

    suspend fun requestWxRecord(callback: ResultCallback<PageBean<ArrayList<WxSubmitRecordState>>>) {
        tryCache(callback) {
            send(apiService.wxRecorde("v1/koc/withdrawal/records"), it)
        }
    }

    suspend fun requestWxMoneySelectMoney(callback: ResultCallback<ArrayList<WxMoneySelectState>>) {
        tryCache(callback) {
            // Returns the withdrawal options whose ids requestSubmitWxMoney later posts as
            // optionId.
            send(apiService.wxMoneySelect("v1/koc/withdrawal/options"), it)
        }
    }

    suspend fun requestVipInfo(callback: ResultCallback<List<PurchaseInfo>?>) {
        tryCache(callback) {
            // The callback type is a nullable List, so receivers must allow a null purchase list.
            send(apiService.queryVipInfo("v1/balance/order/all"), it)
        }
    }


    suspend fun submitAITextTask(title: String,callback: ResponseResult.ResultCallback<AITaskSubmitBean>) {
        // The explicit this receiver does not change anything. tryCache and send are the same
        // calls used throughout the class, and the callback is passed to send directly.
        this.tryCache(callback) {
            val result = apiService.submitAITextTask(title)
            this.send(result, callback)
        }
    }
    suspend fun submitAiTime(): BaseBean<AiTimesBean>{
        // Direct-return form with no tryCache: exceptions and a null reply, through !!, reach the
        // caller.
        return apiService.submitAiTime()!!
    }
    /**
     * 提交申请提现
     */
    suspend fun submitCloudCutWithdrawal(callback: ResponseResult.ResultCallback<Any>) {
        this.tryCache(callback) {
            val result = apiService.submitCloudCutWithdrawal()
            this.send(result, callback)
        }
    }

    /**
     * 提交申请订单
     */
    suspend fun submitPayTask(payId: String, productType: String): BaseBean<Any> {
        // getRealChannel() supplies the channel value sent with payId and productType. As with the
        // other direct-return methods, a null reply becomes a NullPointerException through !!.
        return apiService.submitPayTask(payId,productType, getRealChannel())!!
    }

    /**
     * 提交申请AI任务
     */
    suspend fun submitSYJAiTask(itemId: Int, callback: ResponseResult.ResultCallback<SYJAiTaskInfo>
    ) {
        this.tryCache(callback) {
            val result = apiService.submitSYJAiTask(itemId)
            this.send(result, callback)
        }
    }
    /**
     * 云剪提交任务开始申请
     */
    suspend fun submitTaskApply(id: Int, callback: ResponseResult.ResultCallback<CloudCutTaskResultBean>) {
        this.tryCache(callback) {
            val result = apiService.submitTaskApply(id)
            this.send(result, callback)
        }
    }

    /**
     * 云剪提交任务时 提交任务进度
     */
    suspend fun submitTaskProgress(id: Int, schedule: Int){
        // There is no callback and the reply is not used. Any exception from this call goes
        // straight to the caller.
        apiService.submitTaskProgress(id,schedule)
    }

    /**
     * 云剪提交任务开始申请
     */
    suspend fun submitTaskVideoApply(id: Int, shareUrl: String, callback: ResponseResult.ResultCallback<CloudCutTaskResultBean>) {
        this.tryCache(callback) {
            // This takes the same id as submitTaskApply plus a shareUrl, and delivers the same
            // CloudCutTaskResultBean type.
            val result = apiService.submitTaskVideoApply(id, shareUrl)
            this.send(result, callback)
        }
    }
    /**
     * 更新剪辑生成次数
     */
    suspend fun updateGenerationCount(count: Int, callback: ResponseResult.ResultCallback<GenerationCount>){
        this.tryCache(callback) {
            // count is posted to the times log path, and the GenerationCount reply goes to the
            // callback, matching the type requestGenerationCount reads.
            val result = apiService.updateGenerationCount("v1/koc/times/log", count)
            this.send(result, callback)
        }
    }
    suspend fun verityDYInfo(shareUrl:String,callback: ResponseResult.ResultCallback<DouYinInfoBean>){
        this.tryCache(callback) {
            // Takes the same shareUrl as bindingDYInfo and delivers the same DouYinInfoBean type,
            // but calls verityDYInfo on the service.
            val result = apiService.verityDYInfo(shareUrl)
            this.send(result, callback)
        }
    }
}
