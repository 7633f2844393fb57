/*
 * Holds the link screen's bound state: the title, the pasted link text, and a flag that asks the
 * field to clear.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.template.cut.reform.State

class GuideLinkStates : ViewModel() {

    //标题
    val title: State<String> = State("一键去水印")

    //解析链接属性
    val linkeEditText: MutableLiveData<String> = MutableLiveData("")

    val clearEditText: State<Boolean> = State(false)
}
