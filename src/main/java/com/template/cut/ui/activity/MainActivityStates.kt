/*
 * Holds main screen state: the current page index, initially unset, and a center flag defaulting
 * true.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel

import com.template.cut.reform.State

class MainActivityStates : ViewModel() {
    /**
     * 当前的view页面角标
     */
    val pagerIndex: State<Int> = State()
    val center:State<Boolean> = State(true)
}
