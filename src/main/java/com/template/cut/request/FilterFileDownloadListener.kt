/*
 * On a finished download, sets the returned path as the filter's localPath, stores the filter
 * through FilterData and reports it to the callback. Nothing is unpacked here, and cancel and
 * progress do nothing.
 */
package com.template.cut.request

import com.pelvovik.database.FilterData
import com.pelvovik.model.WebFilterInfo
import com.template.cut.request.ResponseResult.ResultCallback
import com.alvaza.base.downfile.utils.IDownFileListener

class FilterFileDownloadListener(
    val webFilterInfo: WebFilterInfo,
    val result: ResultCallback<WebFilterInfo>
) : IDownFileListener {
    override fun Canceled(id: Long) {
    }

    override fun Finished(id: Long, zipPath: String?) {
        webFilterInfo.localPath = zipPath
        FilterData.getInstance().replace(webFilterInfo)
        result.onResult(ResponseResult(webFilterInfo))
    }

    override fun onProgress(id: Long, progress: Int) {
    }

}
