/*
 * Holds the account screen's title text as a State, which the bound layout reads.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel
import com.template.cut.reform.State

class MyAccountStates : ViewModel() {

    val title: State<String> = State("我的账户")

}
