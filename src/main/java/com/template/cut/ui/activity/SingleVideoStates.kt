/*
 * Groups four State values for a render screen: a title, progress starting at 0, tip text and an
 * image path.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel

import com.template.cut.reform.State

class SingleVideoStates : ViewModel() {

    val title = State("渲染中")
    val progress = State(0)
    val showtipList = State("")
    val imageUrl = State("") //图片路径
}
