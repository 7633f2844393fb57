/*
 * Loads a cloud-cut task list for the current cid: requestCommdities runs the request through the
 * base class's viewModelLaunch and requestNewData, asks DataRepository for the list, and posts the
 * response to result for observers.
 */
package com.template.cut.ui.cloudcut

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.CloudCutTaskBean
import com.template.cut.base.PageBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class CloudCutTaskChildViewModel : BasePageViewModel<CloudCutTaskBean>() {

    /**
     * Starts at 0, and each request reads its value at call time, so set it before calling
     * requestCommdities.
     */
    val cid = MutableLiveData(0)

    /**
     * 云剪任务列表结果
     */
    val result = MutableResult<ResponseResult<PageBean<ArrayList<CloudCutTaskBean>>>>()

    /**
     * 请求云剪任务列表
     */
    fun requestCommdities(isRefresh: Boolean = true) {
        viewModelLaunch {
            requestNewData(isRefresh) {
                // A null cid is sent as 0. The value that requestNewData supplies is passed on
                // unchanged, and the callback posts the response to result.
                DataRepository.getInstance().getCloudCutTaskList(cid.value ?: 0, it
                ) { response -> result.postValue(response) }
            }
        }
    }

}
