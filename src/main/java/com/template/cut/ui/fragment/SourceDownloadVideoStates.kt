/*
 * Holds the download screen's observable state: the video URL and title, plus pause, destroy and
 * start flags that begin false.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.ViewModel
import com.template.cut.reform.State

class SourceDownloadVideoStates : ViewModel() {

    //视频URL
    val videoUrl = State<String>()

    //视频标题
    val videoTitle = State<String>()

    //暂停下载
    val videoPause = State(false)

    //销毁下载
    val videoDestory = State(false)

    //开始走流程
    val videoStart = State(false)


}
