/*
 * Handles a finished effect zip download by unzipping it into the effects folder, registering the
 * unpacked effect with EffectManager, storing it through EffectData and reporting the outcome to
 * the ResultCallback. Cancel and progress events do nothing.
 */
package com.template.cut.request

import com.pelvovik.database.EffectData
import com.pelvovik.manager.EffectManager
import com.pelvovik.model.EffectFilterInfo
import com.pelvovik.utils.PathUtils
import com.template.cut.request.ResponseResult.ResultCallback
import com.alvaza.base.downfile.utils.IDownFileListener
import com.alvaza.base.lib.utils.FileUtils
import java.io.IOException

// 文件下载监听
class EffectFileDownloadListener(
    val effectInfo: EffectFilterInfo,
    val result: ResultCallback<EffectFilterInfo>
) : IDownFileListener {
    override fun Canceled(id: Long) {
    }

    override fun Finished(id: Long, zipPath: String?) {
        // The folder name is the hash of the zip path, so the same path always unpacks to the same
        // folder; a null path hashes to 0.
        val filePath =
            PathUtils.getFilePath(PathUtils.getRdEffects(), zipPath.hashCode().toString())
        var fileName: String? = null
        try {
            fileName = FileUtils.unzip(zipPath, filePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // fileName stays null when unzip throws an IOException, which leads to the failed result.
        if (fileName != null) {
            FileUtils.deleteAll(zipPath)
            effectInfo.localPath = fileName
            EffectManager.getInstance().init(effectInfo)
            EffectManager.getInstance().add(effectInfo.getFile(), effectInfo.coreFilterId)
            effectInfo.freeZePath = null
            EffectData.getInstance().replace(effectInfo)
            result.onResult(ResponseResult(effectInfo))
        } else {
            result.onResult(ResponseResult(null, ResponseStatus(false, "下载异常")))
        }
    }

    override fun onProgress(id: Long, progress: Int) {
    }

}
