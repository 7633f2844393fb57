/*
 * Builds the request body for a new voice dubbing task from the VoiceTaskData and sends it through
 * DataRepository.send, which hands the ConfigDubbingTaskId result to the callback.
 */
package com.template.cut.request

import com.template.cut.base.ConfigDubbingTaskId
import com.template.cut.request.ResponseResult.ResultCallback
import com.template.cut.ui.activity.VoiceTaskData

//创建配音任务
suspend fun DataRepository.sendCreateDubberTask(
    createData: VoiceTaskData,
    callback: ResultCallback<ConfigDubbingTaskId>
) {
    val map = HashMap<String, Any>()
    map["dubberId"] = createData.dubberId
    // A musicId of -1, like an emotionId of -1 below, leaves that key out of the body entirely.
    if (createData.musicId != -1) {
        map["musicId"] = createData.musicId
    }
    map["bgmVolume"] = createData.bgmVolume
    map["text"] = createData.text
    map["rate"] = createData.rate
    map["pitch"] = createData.pitch
    map["volume"] = createData.volume
    if (createData.emotionId != -1) {
        map["emotionId"] = createData.emotionId
    }

    send(
        apiService.createDubberTask("v1/dubbing/voice/task", map),
        callback
    )
}
