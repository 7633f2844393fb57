/*
 * Holds the picker's bindable UI state, shared between the activity and its layout.
 */
package com.template.cut.ui.activity

import androidx.lifecycle.ViewModel
import com.template.cut.reform.State

class SelectBackStates : ViewModel() {
    val title = State("选择背景音乐")

    val magicBindViewpagerData = State<BackMusicFragmentData>()
    val viewpagerIndex = State(0)

    /**
     * The -1 id marks an empty selection for useSong.
     */
    val bottomData = State(BackMusicBottomData(-1, "", "暂无歌曲", ""))

}
