/*
 * Holds one sub-task as a serializable data class whose getters turn progress, done and taskType
 * into button text, shown progress and estimated time.
 */
package com.template.cut.base

import java.io.Serializable

data class TaskChildBean(
    val id: Int,
    val title: String,
    val video: String,
    val duration: Long,
    val taskType: Int,//子任务类型（0-学习任务 1-发布视频任务）
    val mediaType: Int,
    var progress: Int,//完成进度 0-100
    var done: Boolean,
) : Serializable {
    /**
     * A done task at 100 yields 0, but a done task at 60 still yields 60.
     */
    fun getRealProgress() = if (done && progress == 100) 0 else progress //当前子任务是完成状态时进度显示为0

    fun getBtnTxt() = if (done) if (taskType == 1) "已发布" else "已学习" else
        if (taskType == 1) "预览" else if (progress > 0) "已学${progress}%" else "去听课"

    fun getStudyDuration(): String {
        return if (taskType == 0) {
            // Splits seconds into whole minutes and the remainder, so 125 shows as 2分5秒 and 45
            // drops the minutes part.
            val m = duration / 60
            val s = duration - m * 60
            "预估学习时间 ${if (m > 0) "${m}分" else ""}${s}秒"
        } else
            "发布视频即可完成此任务"
    }

    //详情页显示的进度，已完成时为100
    fun getDetailsShowProgress() = if (done) 100 else progress

    //输出进度对应时间
    fun getProgressToDuration(): Long =
        if (progress == 100) 0 else (duration * (progress * 1.0 / 100)).toLong()
}
