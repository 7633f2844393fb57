/*
 * Holds the observable state of the material screen, including the typed link, the tab and page
 * indexes, and the image, image list, video and title the pages show.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.template.cut.base.InnerMaterial
import com.template.cut.reform.State

class SoureMaterialStates : ViewModel() {
    val title = State("获取素材")
    val linkeEditText = MutableLiveData<String>()
    val viewPagerIndex = State(0)
    val viewPagerFragmentIndex = MutableLiveData(0)
    val image = MutableLiveData<String>()
    val moreImage = MutableLiveData<List<String>>()
    val video = MutableLiveData<Pair<String, String>>()
    val videoTitle = MutableLiveData<String>()
    /**
     * postValue lets this run from any thread. The title is stored twice, as the second value of
     * the video pair and in videoTitle.
     */
    fun setFragmentData(data: InnerMaterial) {
        image.postValue(data.poster)
        moreImage.postValue(data.posters)
        video.postValue(Pair(data.videoUrl, data.title))
        videoTitle.postValue(data.title)
    }
}
