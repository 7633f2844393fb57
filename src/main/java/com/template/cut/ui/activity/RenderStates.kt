/*
 * Holds render-screen State fields; progress and imageUrl start unset, while title and showtipList
 * start with strings.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel

import com.template.cut.reform.State

class RenderStates:ViewModel(){
	val title = State("渲染中")
	val progress = State<Int>()
	val showtipList = State("")
	val imageUrl = State<String>()
}
