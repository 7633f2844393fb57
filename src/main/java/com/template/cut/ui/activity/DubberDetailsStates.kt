/*
 * Holds the dubber detail page's state in State holders: a fixed title, the dubber bean, a
 * collection flag that starts false, detail and footer lists that start empty, and two refresh
 * signals with no initial value.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel
import com.template.cut.base.ClassificationIdList
import com.template.cut.base.DubberListState
import com.template.cut.base.DubbingDetailsAudiosState
import com.template.cut.reform.State

// 单一职责 ： 存储数据职责
class DubberDetailsStates : ViewModel() {

    // 标题
    val title = State("配音员详情")

    // 配音员信息
    val bean = State<DubberListState>()

    // 收藏
    val collection = State(false)

    // 详情列表
    val submit = State(arrayListOf<DubbingDetailsAudiosState>())

    // 底部列表
    val footSubmit = State(arrayListOf<ClassificationIdList>())

    // 刷新本页数据
    val notifyRecycler = State<Boolean>()

    val notifyFootRecycler = State<Boolean>()
}
