package com.template.cut.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so QueryPhshDubber and
 * FormatTask must also be parcelable. player is the only mutable property and is not part of any
 * other field.
 */
@Parcelize
data class QueryPhshVoiceDataState(
    val taskId: String,//任务Id
    val dubberId: Int,//配音员id
    val musicId: Int?,//背景乐id
    val emotionId: Int?,//情绪id
    val rate: Int,//语速
    val pitch: Int,//音调
    val volume: Int,//配音音量
    val bgmVolume: Int,//背景乐音量
    val effect: String?,//特效
    val text: String,//文本
    val createTime: String,//创建时间
    val dubber: QueryPhshDubber,//配音员
    val mp3Task: FormatTask,
    val wavTask: FormatTask,
    val mp4Task: FormatTask,
    val pcmTask: FormatTask,
    var player: Boolean,
) : Parcelable
