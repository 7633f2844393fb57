/*
 * Provides the data for the video cutting result screen. Each request method starts work through
 * viewModelLaunch and asks the shared DataRepository.instance for one resource. It then posts the
 * callback's ResponseResult into a matching observable field that the UI watches. postValue is
 * used, so the repository callback may run off the main thread. The requests share no state
 * besides the repository, need no call order, and repeating one posts a newer result over the
 * older one.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.pelvovik.model.ISortApi
import com.pelvovik.model.StyleInfo
import com.pelvovik.model.WebMusicInfo
import com.pelvovik.model.flower.Flower
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CDKBean
import com.template.cut.base.CanvasImage
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class VideoCuttingResultViewModel : BaseViewModel() {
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
     * Holds the outcome of redeeming a code and uses MutableResult, the same holder type as
     * canvasResult, rather than MutableLiveData.
     */
    val cdkResult: MutableResult<ResponseResult<CDKBean>> = MutableResult()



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
            // The callback comes first and the category id mId second; overlapping calls for
            // different ids all land in musicListResult, so the result posted last wins.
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
            DataRepository.instance.queryCanvasImages { result ->
                canvasResult.postValue(result)
            }
        }
    }

    /**
     *  特效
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

    fun requestCDK(code:String) {
        viewModelLaunch {
            // The code string goes to the repository as given, and the ResponseResult comes back
            // through cdkResult for the caller to check.
            DataRepository.instance.requestCDK(code){result ->
                cdkResult.postValue(result)
            }
        }
    }
}
