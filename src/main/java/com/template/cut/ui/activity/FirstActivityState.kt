/*
 * Holds a video address and flags that signal stopping, starting and destroying playback.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel
import com.template.cut.reform.State

class FirstActivityState : ViewModel() {
    val videoUrl = State<String>() //视频地址
    val ijkStop = State<Boolean>() //停止播放
    val ijkStart = State<Boolean>() //开始播放
    val ijkDestory = State<Boolean>() //播放窗口 销毁
}
