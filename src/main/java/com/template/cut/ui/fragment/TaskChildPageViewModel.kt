/*
 * Loads paged task lists of a given type and posts each response to taskListData for observers.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.AiImgTaskBean
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.PageBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import java.util.ArrayList

/**
 * TaskChildPageViewModel
 */
class TaskChildPageViewModel : BasePageViewModel<AiImgTaskBean>() {

    val cid = MutableLiveData<Int>(0)

    /**
     * Receives one posted response for each page request made by requestRecord.
     */
    val taskListData = MutableResult<ResponseResult<PageBean<ArrayList<AiImgTaskBean>>>>()

    /**
     * 按任务类型分页请求任务列表，类型为1时每页50条，否则20条
     */
    fun requestRecord(isRefresh: Boolean = true, type:Int) {
        viewModelLaunch {
            // The type is sent as a string, and the page number comes from requestNewData, which
            // receives isRefresh. For example, type 3 requests pages of 20 rows.
            requestNewData(isRefresh) { page ->
                DataRepository.getInstance()
                    .getTaskList(
                        type.toString(),
                        page,
                        if (type == 1) 50 else 20
                    ) { data ->
                        taskListData.postValue(data)
                    }
            }
        }
    }
}
