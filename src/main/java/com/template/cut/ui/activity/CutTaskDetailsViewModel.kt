/*
 * Holds state for a task-details screen: a result holder that receives the task-level list fetched
 * by DataRepository inside viewModelLaunch, and a task-details State.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CutTaskLevelsBean
import com.template.cut.base.CutTaskListBean
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class CutTaskDetailsViewModel: BaseViewModel() {
    // 等级获取
    var cutTaskLevels = MutableResult<ResponseResult<ArrayList<CutTaskLevelsBean>>>()
    fun getTaskLevels() {
        viewModelLaunch {
            DataRepository.getInstance().getCutTaskLevels {
                // The repository callback's whole response is posted, so observers check its
                // status before reading the result.
                cutTaskLevels.postValue(it)
            }
        }
    }

    /**
     * Starts from a placeholder bean of zeroes, empty strings and empty lists, so bound views have
     * a value before real details are set.
     */
    var cutTaskDetails = State(CutTaskListBean(
        0,
        "",
        "",
        "",
        mutableListOf(),
        mutableListOf(),
        mutableListOf(),
        mutableListOf(),
        mutableListOf(),
        "",
        "",
        0
    ))
    fun getRegistrationTaskState(uId: String) {
        viewModelLaunch {

        }
    }
}
