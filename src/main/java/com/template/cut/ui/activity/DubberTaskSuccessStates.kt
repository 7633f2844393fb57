/*
 * Holds the dubbing result screen's state: title, one FormatTask per output format with all-null
 * fields, playback flag, and progress with its maximum.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel
import com.template.cut.base.FormatTask
import com.template.cut.reform.State

class DubberTaskSuccessStates : ViewModel() {
    val title = State("配音作品") //标题
    val mp3Task = State(FormatTask(null, null, null, null, null, null))
    val mp4Task = State(FormatTask(null, null, null, null, null, null))
    val wavTask = State(FormatTask(null, null, null, null, null, null))
    val musicPlayerState = State(false)//播放状态
    val progress = State(0)//进度条
    val progresMax = State(0)//总时长
}
