/*
 * Passes a share link to the unified watermark-parse endpoint, then hands the returned states and
 * the callback to send.
 */
package com.template.cut.request

import com.template.cut.base.InnerMaterial
import java.util.HashMap

suspend fun DataRepository.videoAnalysisRequest(
    link: String,
    callback: ResponseResult.ResultCallback<InnerMaterial>
) {
    val map = HashMap<String, String>()
    map["shareUrl"] = link;
    val states =
        apiService.getMaterialStates("v1/watermark/unifiedparse/", map);
    send(states, callback)
}
