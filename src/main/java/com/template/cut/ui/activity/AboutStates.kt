/*
 * View model that holds the fixed title State for the About screen.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel
import com.template.cut.reform.State

class AboutStates : ViewModel() {
    val title = State("关于我们")
}
