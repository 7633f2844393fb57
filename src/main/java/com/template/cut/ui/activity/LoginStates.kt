/*
 * Holds login screen state bound to the layout; agree starts false until toggled.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel

import com.template.cut.reform.State

class LoginStates : ViewModel() {
    val title: State<String> = State("登录")
    val agree: State<Boolean> = State(false)
    val btnTxt:State<String> = State("立即登录")

}
