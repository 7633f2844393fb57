/*
 * Holds the page's url and title as bindable states.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel
import com.template.cut.reform.State

class WebStates : ViewModel() {

    // 页面的变量
    val url = State<String>()
    val name = State<String>()

}
