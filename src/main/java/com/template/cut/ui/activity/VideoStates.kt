/*
 * Holds a video screen's title, cover, three playback flags and current task as observable State
 * fields, with no logic.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel
import com.template.cut.base.HomeTaskState
import com.template.cut.reform.State

class VideoStates : ViewModel() {
    val title = State("")

    val cover = State("")

    val ijkStop = State<Boolean>()

    val ijkStart = State<Boolean>()

    val ijkDestory = State<Boolean>()

    val videoNeedData = State<HomeTaskState>()
}
