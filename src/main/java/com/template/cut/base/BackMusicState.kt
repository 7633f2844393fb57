/*
 * Describes one background music track: isUse and isPlay are the only mutable flags, and
 * getDurationTime formats the duration field through secondChangeHourMinuteSecond.
 */
package com.template.cut.base

import com.template.cut.reform.GyDateUtilKT.secondChangeHourMinuteSecond

data class BackMusicState(
    val id: Int,
    val title: String,
    val weight: Int,
    val cover: String? = "",
    val url: String,
    val duration: Int,
    val available: Boolean,
    val hot: Int,
    val isCollection: Boolean,
    var isUse: Boolean,
    var isPlay: Boolean
) {
    fun getDurationTime(): String {
        return secondChangeHourMinuteSecond(duration)
    }
}
