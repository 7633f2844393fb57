/*
 * Sends a synthesis request for an existing dubbing task, with taskType under the media key, and
 * hands the ConfigDubbingTaskId result to the callback.
 */
package com.template.cut.request

import com.template.cut.base.ConfigDubbingTaskId
import com.template.cut.request.ResponseResult.ResultCallback

import java.util.HashMap

//请求
suspend fun DataRepository.sendPushDubberTask(
    taskId: String,
    taskType: String, callback: ResultCallback<ConfigDubbingTaskId>
) {
    val map = HashMap<String, String>()
    map["taskId"] = taskId
    map["media"] = taskType
    send(
        apiService.pushVoiceTask("v1/dubbing/voice/synthesis", map),
        callback
    )
}
