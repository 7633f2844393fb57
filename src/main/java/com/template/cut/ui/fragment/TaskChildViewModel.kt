/*
 * Loads the cut task list for a given cid: requestRecord runs DataRepository.getCutTaskList inside
 * viewModelLaunch and posts the ResponseResult it hands back into taskListData for observers.
 */
package com.template.cut.ui.fragment

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CutTaskListBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class TaskChildViewModel : BaseViewModel() {

    val taskListData = MutableResult<ResponseResult<ArrayList<CutTaskListBean>>>()

    fun requestRecord(cid: Int) {
        viewModelLaunch {
            DataRepository.instance.getCutTaskList(cid) {
                taskListData.postValue(it)
            }
        }
    }

}
