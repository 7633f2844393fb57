/*
 * Serves the single-result variant of the video cutting screen with the same request-and-post
 * pattern. Each method runs through viewModelLaunch and calls one DataRepository.instance method.
 * It then posts that callback's ResponseResult into a dedicated observable field. It covers music
 * categories and lists, canvas images, stickers and word flowers, but has no code redemption
 * request. The calls are independent and may be repeated, and each posts a newer value over the
 * previous one.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.pelvovik.model.ISortApi
import com.pelvovik.model.StyleInfo
import com.pelvovik.model.WebMusicInfo
import com.pelvovik.model.flower.Flower
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CanvasImage
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class VideoCuttingSingleResultViewModel : BaseViewModel() {
    //进度
    val tuningProgress: MutableLiveData<String> = MutableLiveData()

    //字花
    val requestFlower: MutableLiveData<ResponseResult<ArrayList<Flower>>> =
        MutableLiveData()


    //音乐分类
    val musicCategoryResult: MutableLiveData<ResponseResult<ArrayList<ISortApi>>> =
        MutableLiveData()

    //音乐数据
    val musicListResult: MutableLiveData<ResponseResult<ArrayList<WebMusicInfo>>> =
        MutableLiveData()

    //画布列表数据
    val canvasResult: MutableResult<ResponseResult<ArrayList<CanvasImage>>> =
        MutableResult()


    //特效数据
    val stickerListResult: MutableLiveData<ResponseResult<ArrayList<StyleInfo>>> =
        MutableLiveData()



    /**
     *
     *  音乐分类
     */
    fun requestMusicCategories() {
        viewModelLaunch {
            DataRepository.instance.requestMusicCategories { result ->
                musicCategoryResult.postValue(result)
            }
        }
    }


    /**
     *  音乐分类下音乐列表
     */
    fun requestMusicList(mId: String) {
        viewModelLaunch {
            // mId picks the category; overlapping calls with different ids all post into
            // musicListResult, so whichever result arrives last is what observers keep.
            DataRepository.instance.requestMusicList({ result ->
                musicListResult.postValue(result)
            }, mId)
        }
    }

    /**
     *  画布
     */
    fun queryCanvasImages() {
        viewModelLaunch {
            // canvasResult is a MutableResult rather than MutableLiveData, so the canvas list
            // follows that holder's delivery rules instead of the plain LiveData ones.
            DataRepository.instance.queryCanvasImages { result ->
                canvasResult.postValue(result)
            }
        }
    }

    /**
     *  特效贴纸
     */
    fun requestStickerCategories() {
        viewModelLaunch {
            DataRepository.instance.requestStickerCategories { result ->
                stickerListResult.postValue(result)
            }
        }
    }

    /**
     *  字花
     */
    fun requestWordFlower() {
        viewModelLaunch {
            DataRepository.instance.requestWordFlower { value ->
                requestFlower.postValue(value)
            }
        }
    }

}
