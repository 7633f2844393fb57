/*
 * Holds one voice task's settings as integers plus its text.
 */
package com.template.cut.ui.activity

data class VoiceTaskData(
    val dubberId: Int,
    val musicId: Int,
    val bgmVolume: Int,
    val text: String,
    val rate: Int,
    val pitch: Int,
    val volume: Int,
    val effect: Int,
    val emotionId: Int,
)
