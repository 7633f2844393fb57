/*
 * Holds UI state for the tool screen; topHeight starts as the status bar height read once when the
 * view model is created.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.ViewModel
import com.template.cut.reform.State
import com.template.cut.reform.getStatusBarHeight

class ToolStates : ViewModel() {

    val topHeight = State(getStatusBarHeight())

}
