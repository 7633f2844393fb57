/*
 * Uploads a local file with one HTTP PUT and reports the result through two callbacks on the main
 * thread. The single instance shares one OkHttp client and one main-thread Handler. upLoad checks
 * the file, builds the URL and content type, and runs the call synchronously. It posts one
 * callback for a missing file, for any response, or for an IOException.
 */
package com.template.cut.helperservice

import android.os.Handler
import android.os.Looper
import com.template.cut.net.UrlConstant
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.concurrent.TimeUnit

/**
 * Puts a local file into the object storage beside the backend: HTTP PUT of the file's bytes to
 * BASE_URL/oss/<bucket>/<objectName>, which is then also the file's address.
 */
class File_Upload private constructor() {

    /**
     * Writes are allowed 120 seconds, against 35 for connect and read, because the request body
     * carries the whole file.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(35, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .readTimeout(35, TimeUnit.SECONDS)
        .build()
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        private val INSTANCE = File_Upload()

        fun getInstance(): File_Upload = INSTANCE
    }

    /**
     * Uploads on the calling thread (callers run it on a background dispatcher) and reports on the
     * main thread: sucess with the file's URL, errorr with a message.
     */
    fun upLoad(
        bucket: String,
        objectName: String,
        localPath: String,
        sucess: (String) -> Unit,
        errorr: (String) -> Unit
    ) {
        val file = File(localPath)
        // isFile is false both for a missing path and for a directory, so neither one reaches the
        // network.
        if (!file.isFile) {
            mainHandler.post { errorr("上传的文件不存在") }
            return
        }
        // Trimming leaves a single slash at each joint. Example: BASE_URL "x/", bucket "b" and
        // objectName "/v/a.mp4" give "x/oss/b/v/a.mp4".
        val url = UrlConstant.BASE_URL.trimEnd('/') + "/oss/" + bucket + "/" + objectName.trimStart('/')
        // The type is guessed from the file name's extension, and an unknown extension falls back
        // to a generic binary type.
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val request = Request.Builder()
            .url(url)
            .put(file.asRequestBody(type.toMediaTypeOrNull()))
            .build()
        try {
            // use closes the response, which releases the connection whatever the outcome.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    mainHandler.post { sucess(url) }
                } else {
                    // Any status outside 200 to 299 is reported with its code; the response body
                    // is not read.
                    mainHandler.post { errorr("上传失败(${response.code})") }
                }
            }
        } catch (e: IOException) {
            // Connection, timeout and read or write failures all end up here with one generic
            // message.
            mainHandler.post { errorr("上传失败，请检查网络后重试") }
        }
    }
}
