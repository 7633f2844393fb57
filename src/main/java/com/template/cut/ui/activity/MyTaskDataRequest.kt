/*
 * Loads the user's task list page by page. requestCommdities starts a coroutine and lets
 * requestNewData handle refresh or next-page loading. The repository call receives the value that
 * requestNewData supplies, plus 1 and the current cid.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.HomeTaskState
import com.template.cut.base.PageBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class MyTaskDataRequest : BasePageViewModel<HomeTaskState>() {
    val cid: State<Int> = State(0)
    val commiditiesData = MutableLiveData<ResponseResult<PageBean<ArrayList<HomeTaskState>>>>()

    fun requestCommdities(isRefresh: Boolean = true) {

        viewModelLaunch { //开启协程
            //请求我的任务列表，并将返回的 ResponseResult 放入 commiditiesData 中
            requestNewData(isRefresh) {
                DataRepository.getInstance().getMyTaskList(
                    it, 1, cid.notN
                ) { getResult -> commiditiesData.postValue(getResult) }
            }
        }
    }


}
