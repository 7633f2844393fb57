/*
 * Fetches canvas images, music categories and tracks, sticker styles and word flowers through the
 * DataRepository singleton and republishes each result to an observable field. Each request method
 * runs inside viewModelLaunch and posts the repository's ResponseResult unchanged, so observers
 * must check success or failure themselves.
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

class VideoTuningViewModel: BaseViewModel(){
    val tuningProgress=MutableLiveData<String>()
    val requestFlower = MutableLiveData<ResponseResult<ArrayList<Flower>>>()
    val musicCategoryResult = MutableLiveData<ResponseResult<ArrayList<ISortApi>>>()
    val musicListResult = MutableLiveData<ResponseResult<ArrayList<WebMusicInfo>>>()
    /**
     * Declared as MutableResult rather than MutableLiveData, the only field here of that type.
     */
    val canvasResult= MutableResult<ResponseResult<ArrayList<CanvasImage>>>()
    val stickerListResult = MutableLiveData<ResponseResult<ArrayList<StyleInfo>>>()

    fun queryCanvasImages() {
        viewModelLaunch {
            DataRepository.getInstance().queryCanvasImages {
                // postValue lets the callback run off the main thread; if several results arrive
                // before dispatch, observers see only the last one.
                canvasResult.postValue(it)
            }
        }
    }

    //请求班底音效类型
    fun requestMusicCategories() {
        viewModelLaunch {
            DataRepository.getInstance().requestMusicCategories {
                musicCategoryResult.postValue(it)
            }
        }
    }

    //请求班底音效
    fun requestMusicList(mId: String) {
        viewModelLaunch {
            // The callback comes first and the category id mId second; each call overwrites the
            // previous list in musicListResult.
            DataRepository.getInstance().requestMusicList({
                musicListResult.postValue(it)
            }, mId)
        }
    }

    //请求贴纸类型
    fun requestStickerCategories() {
        viewModelLaunch {
            DataRepository.getInstance().requestStickerCategories {
                // Sticker categories are delivered into stickerListResult.
                stickerListResult.postValue(it)
            }
        }
    }

    fun requestWordFlower() {
        viewModelLaunch {
            DataRepository.getInstance().requestWordFlower { result ->
                requestFlower.postValue(result)
            }
        }
    }

}
