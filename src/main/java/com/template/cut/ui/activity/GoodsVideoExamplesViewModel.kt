/*
 * Loads paged goods video examples for the task held in taskDetails. requestGoodsVideos runs on a
 * view-model coroutine, passes each page number from requestNewData to the repository, and the
 * repository posts the page result into commiditiesData for observers.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.GoodsVideoExamplesBean
import com.template.cut.base.HomeTaskState
import com.template.cut.base.PageBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class GoodsVideoExamplesViewModel : BasePageViewModel<GoodsVideoExamplesBean>() {

    val taskDetails: State<HomeTaskState> = State()

    val videoDetails: MutableLiveData<HomeTaskState> = MutableLiveData()

    val cid: MutableLiveData<Int> = MutableLiveData(0)

    val commiditiesData: MutableResult<ResponseResult<PageBean<ArrayList<GoodsVideoExamplesBean>>>> =
        MutableResult()

    fun requestGoodsVideos(isRefresh: Boolean = true) {
        viewModelLaunch {
            // The task id is read from taskDetails on every page request, so taskDetails should be
            // set before the first call.
            requestNewData(isRefresh) { pageNum: Int ->
                DataRepository.getInstance().requestGoodsVideos(
                    taskDetails.notN.id, pageNum, commiditiesData::postValue
                )
            }
        }
    }

}
