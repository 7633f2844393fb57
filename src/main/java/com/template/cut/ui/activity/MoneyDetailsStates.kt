/*
 * Holds the money details screen's title text and the selected tab index, which starts at 0.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel
import com.template.cut.reform.State

class MoneyDetailsStates : ViewModel() {
    val title: State<String> = State("账户明细")
    val viewPagerIndex = State(0)
}
