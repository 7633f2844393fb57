/*
 * Groups the observable state of a task details page as State fields.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel
import com.template.cut.base.HomeTaskImageStates
import com.template.cut.base.HomeTaskState
import com.template.cut.reform.State

class TaskDetailsStates :ViewModel(){

    val isGoodsDetails = State(false)

    //标题
    val title = State("带货任务详情")
    //任务状态相关信息
    val taskDetails = State<HomeTaskState?>()

    /**
     * Starts with no initial value, unlike isGoodsDetails and title.
     */
    val submit = State<MutableList<HomeTaskImageStates>?>()


}
