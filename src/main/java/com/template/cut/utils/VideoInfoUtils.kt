/*
 * Reads a video file's details for display. After checking that the file exists, it opens a
 * MediaMetadataRetriever, takes a cover frame and the duration, and releases the retriever. It
 * then packs these with the file name, modified date and formatted size into a FileInfo. A missing
 * file gives null.
 */
package com.template.cut.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log

import androidx.annotation.Keep

import com.pelvovik.utils.DateTimeUtils
import com.pelvovik.utils.Utils

import java.io.File

class VideoInfoUtils {

    private val TAG = "VideoInfoUtils->"

    fun getVideoTotalTime(videoFile: String): FileInfo? {
        if (!File(videoFile).exists()) {
            Log.e(TAG, "文件不存在 ")
            return null
        }
        // The retriever is released once the cover and duration have been read.
        val retr = MediaMetadataRetriever()
        retr.setDataSource(File(videoFile).absolutePath)
        val videoBitmap = retr.frameAtTime//获取视频封面帧
        // The title is the text after the last "/", so a path with no slash is kept whole.
        val file_name = videoFile.substring(videoFile.lastIndexOf("/") + 1)
        val file_modified_time = DateTimeUtils.getDate(File(videoFile).lastModified())
        // The duration metadata is a millisecond count held as text; if it is absent, 0 is passed
        // on.
        val file_duration = DateTimeUtils.stringForTimeSM(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0)
        retr.release()
        val file_size = Utils.formatFileSize(File(videoFile).length())
        return FileInfo(videoFile, videoBitmap, file_name, file_modified_time, file_duration, file_size)
    }

    @Keep
    data class FileInfo(
        var path: String,
        var cover: Bitmap?,
        var title: String,
        var time: String,
        var duration: String,
        var fileSize: String
    ){
        /**
         * A FileInfo counts as empty only when its path is empty; the other fields are not
         * checked.
         */
        fun isEmptyVideo(): Boolean {
            return path.isEmpty()
        }



    }


}
