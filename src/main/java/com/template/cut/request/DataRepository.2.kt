package com.template.cut.request

import android.os.Build
import android.util.Log
import com.pelvovik.model.EffectFilterInfo
import com.pelvovik.model.ISortApi
import com.pelvovik.model.SortModelEx
import com.pelvovik.model.StyleInfo
import com.pelvovik.model.WebFilterInfo
import com.pelvovik.model.WebMusicInfo
import com.pelvovik.model.flower.Flower
import com.pelvovik.mvp.model.SortModel
import com.template.cut.base.BaseDataRepository
import com.template.cut.base.ConfigDubbingTaskId
import com.template.cut.base.UserInfoState
import com.template.cut.base.WxSubmitMoneyState
import com.template.cut.utils.Utils

class DataRepository : BaseDataRepository() {

    suspend fun requestWxLogin(
        access_token: String,
        callback: ResponseResult.ResultCallback<UserInfoState>
    ) {
        val map = HashMap<String, String>()
        map["code"] = access_token
        // tryCache wraps the network call, so failures are reported through the same callback. The
        // access_token argument is sent under the "code" key, not as a token field.
        tryCache<UserInfoState>(callback) {
            send(apiService.wxLogin("v1/user/login/", map), callback)
        }

    }

    suspend fun requestSubmitWxMoney(
        optionId: Int,
        callback: ResponseResult.ResultCallback<WxSubmitMoneyState>
    ) {
        // The body map holds Int values here, unlike the String maps used by the other requests.
        val map = HashMap<String, Int>()
        map["optionId"] = optionId
        tryCache<WxSubmitMoneyState>(callback) {
            send(apiService.wxSubmitMoney("v1/koc/withdrawal/submit", map), callback)
        }

    }

    // 配音语音识别任务
    suspend fun requestConfigDubbingChange(
        callback: ResponseResult.ResultCallback<ConfigDubbingTaskId?>,
        media: String,
        mediaAddress: String,
        taskType: String
    ) {
        val map = HashMap<String, String>()
        map["media"] = media
        map["mediaAddress"] = mediaAddress
        map["taskType"] = taskType
        tryCache<ConfigDubbingTaskId?>(callback) {
            send(apiService.getConfigDubbing("v1/dubbing/voice/recognition", map), callback)
        }

    }

    //音乐一级列表
    fun requestMusicCategories(effectone: ResponseResult.ResultCallback<ArrayList<ISortApi>>) {
        // The first URL fetches the category list and the second fetches items. Instances whose
        // first URL is null (the second-level requests) only load items.
        val sort = SortModel(Utils.getContext(),"http://d.56show.com/filemanage/file/typeData","http://d.56show.com/filemanage/file/cloudMusicData","cloud_music",
            MusicCategoriesCallBack(effectone));
        sort.getApiSort(-1);
    }

    //音乐二级列表
    fun requestMusicList(effectone: ResponseResult.ResultCallback<ArrayList<WebMusicInfo>>, mId: String) {
        val sort = SortModel(
            Utils.getContext(),
            null, "http://d.56show.com/filemanage/file/cloudMusicData", "cloud_music",
            MusicListCallBack(effectone)
        );
        // This always requests page 1 of the category given by mId.
        sort.getMusic("cloud_music", mId, 1);
    }

    //一级特效
    fun requestEffectOne(effectone: ResponseResult.ResultCallback<ArrayList<ISortApi>>) {
        val sort = SortModel(Utils.getContext(),"http://d.56show.com/filemanage/file/typeData","http://d.56show.com/filemanage/file/appData","specialeffects",
            EffectOneCallBack(effectone));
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
        val sort =
            SortModelEx(
                Utils.getContext(),
                null, "http://d.56show.com/filemanage/file/appData",
                null,
                FilterTwoCallBack(fliterTwoList, fliterName)
            )
        // fliterName travels with the callback and comes back as the first element of the result
        // Pair. This lets the caller match the reply to the request.
        sort.getFilterData(type, id, name)
    }


    //二级特效
    fun requestEffectTwo(
        id: String, name: String, effectName: String,
        effectTwoList: ResponseResult.ResultCallback<Pair<String, ArrayList<EffectFilterInfo>>>
    ) {
        val sort = SortModelEx(
            Utils.getContext(),
            "http://d.56show.com/filemanage/file/typeData",
            "http://d.56show.com/filemanage/file/appData",
            "specialeffects",
            EffectTwoCallBack(effectTwoList, effectName)
        )
        // effectName is returned as the first element of the Pair in the same way.
        sort.getEffectsData(id, name);
    }

    //一级滤镜
    suspend fun requestFliterOne(callback: ResponseResult.ResultCallback<ArrayList<ISortApi>>) {
        // Although this function is marked suspend, nothing in it suspends. The result arrives
        // later through FilterOneCallBack.
        val sort = SortModel(Utils.getContext(),"http://d.56show.com/filemanage/file/typeData","http://d.56show.com/filemanage/file/appData","filter2",
            FilterOneCallBack(callback));
        sort.getApiSort(0);
    }
    // 字体
    fun requestWordFlower(effectone: ResponseResult.ResultCallback<ArrayList<Flower>>) {
        val sort = SortModel(Utils.getContext(),"http://d.56show.com/filemanage/file/typeData","http://d.56show.com/filemanage/file/appData","flower",
            WordFlowerCallBack(effectone, this))
        // An empty string is passed as the argument. This repository is handed to the callback, so
        // the callback can start more requests.
        sort.getFlower("")
    }

    //二级贴纸
    fun requestStickerList(
        effectone: ResponseResult.ResultCallback<ArrayList<StyleInfo>>,
        mId: String
    ) {
        val sort = SortModelEx(
            Utils.getContext(),
            null, "http://d.56show.com/filemanage/file/appData",
            "stickers",
            StickerListCallBack(effectone)
        )
        sort.getStickerData(mId)
    }

    //一级贴纸
    fun requestStickerCategories(
        effectone: ResponseResult.ResultCallback<ArrayList<StyleInfo>>
    ) {
        val sort = SortModelEx(
            Utils.getContext(),
            "http://d.56show.com/filemanage/file/typeData",
            "http://d.56show.com/filemanage/file/appData",
            "stickers",
            object : SortModel.SortCallBack {
                override fun onSort(stickerApis: java.util.ArrayList<ISortApi>) {
                    // The parameter type is non-null in Kotlin, but Java callers can still pass
                    // null. This let skips the whole block in that case, so the callback gets
                    // nothing.
                    stickerApis?.let { data ->
                        var list = data.mapIndexed { index, iSortApi ->
                            Log.e(
                                "VideoCuttingResultActivity->",
                                "sticker $index  ${iSortApi.name}  ${iSortApi.id} "
                            )
                        }
                        if (data.size > 0) {

                            // removeIf on a java.util.ArrayList needs API level N. The filters are
                            // applied one after another to the same list, so each later filter
                            // only sees what the earlier ones kept.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                data.removeIf {
                                    stickerFilter2(it)
                                }
                                data.removeIf {
                                    stickerFilter3(it)
                                }
                                data.removeIf {
                                    stickerFilter4(it)
                                }
                                data.removeIf {
                                    stickerFilter5(it)
                                }
                                data.removeIf {
                                    stickerFilter6(it)
                                }
                                data.removeIf {
                                    stickerFilter7(it)
                                }
                                data.removeIf {
                                    stickerFilter8(it)
                                }
                                data.removeIf {
                                    stickerFilter9(it)
                                }
                            }

                            // 随机选一个分类加载贴纸列表
                            var id: String = data[(0 until data.size).random()].id
                            // The callback passed in receives only the sticker list of the chosen
                            // category, never the category list itself. If the list is empty, or
                            // onFailed fires, the callback is never invoked.
                            requestStickerList(effectone, id)
                        }
                    }
                }

                override fun onFailed(msg: String) {

                }
            })
        // The number passed to getApiSort is forwarded as it is. The other category requests pass
        // 0 or -1.
        sort.getApiSort(146)
    }


}
