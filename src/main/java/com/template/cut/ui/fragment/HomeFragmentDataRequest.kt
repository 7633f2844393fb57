/*
 * Loads paged commodity lists for the home screen. requestCommdities runs inside viewModelLaunch,
 * and requestNewData supplies the page number for a refresh or a later load. The repository
 * request for that page posts its response into commiditiesData, which observers read.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.HomeTaskState
import com.template.cut.base.PageBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class HomeFragmentDataRequest : BasePageViewModel<HomeTaskState>() {

    /**
     * Category id sent with each request; a null value is sent as 0.
     */
    val cid: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Filled through postValue, so a response can be delivered from a background thread.
     */
    val commiditiesData = MutableResult<ResponseResult<PageBean<ArrayList<HomeTaskState>>>>()

    // 分页获取商品列表
    fun requestCommdities(isRefresh: Boolean = true,type: Int, channelType:Int) {
        viewModelLaunch {
            requestNewData(isRefresh) { page ->
                DataRepository.getInstance().requestHomeCommoditiles(
                    cid!!.value ?: 0,
                    page,
                    1,
                    type,
                    channelType,
                    ResponseResult.ResultCallback(commiditiesData::postValue)
                )
            }
        }
    }

}
