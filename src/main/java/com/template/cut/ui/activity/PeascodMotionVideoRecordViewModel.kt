/*
 * Loads the creation record in pages of 20 for the selected type and posts each raw response to
 * recordData for the activity to observe.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BasePageViewModel
import com.template.cut.base.PageBean
import com.template.cut.base.PeascodOfficeTaskInfo
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

/**
 * 创作记录的视频数据
 */
class PeascodMotionVideoRecordViewModel : BasePageViewModel<PeascodOfficeTaskInfo>() {

    //创作记录类型，切换标签时修改，默认 2
    var type = State(2)

    /**
     * Holds the latest page response. postValue lets the repository callback set it without being
     * on the main thread.
     */
    val recordData = MutableResult<ResponseResult<PageBean<ArrayList<PeascodOfficeTaskInfo>>>>()

    fun requestRecord(isRefresh: Boolean = true) {
        viewModelLaunch {
            // isRefresh goes to requestNewData, which supplies the page value "it" used in the
            // repository call.
            requestNewData(isRefresh) {
                DataRepository.instance.getPeascodVideoTaskList(
                    type.notN,
                    it,
                    20
                ) { bean ->
                    //回调数据
                    recordData.postValue(bean)
                }
            }
        }
    }
}
