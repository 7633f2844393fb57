/*
 * Downloads run on OkHttp's background threads through one shared client, and every callback is
 * posted to the main thread through mainHandler. Both public methods choose a folder and a name
 * and hand them to start. start writes the body to a ".part" file beside the target, reports
 * progress whenever the whole percentage changes, renames the file into place, then reports
 * completion and the path. Files outside the app's own folder go to the media scanner afterwards.
 * Any IOException, a non-2xx status included, deletes the part file and goes to callback.error.
 */
package download

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.alvaza.base.http.MD5
import com.template.cut.utils.Utils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Downloads a file over HTTP into a folder, reporting progress and, at the end, the file's path.
 *
 * Files are named after the engine's MD5 of their address (MD5.getMD5) plus the text after the
 * address's last "." ("https://h/a.mp4" gives "<md5>.mp4"), so callers can find a file already
 * downloaded before asking again.
 */
class FileDownloader private constructor() {

    companion object {
        const val STATUS_DOWNLOADING = 1
        const val STATUS_FINISHED = 2

        private val INSTANCE = FileDownloader()

        fun getInstance(): FileDownloader = INSTANCE
    }

    /**
     * The read timeout limits the wait between bytes, not the whole transfer, so long downloads
     * are not cut off at 60 s.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(35, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Downloads url into the shared folder dirType (Environment.DIRECTORY_MOVIES, _PICTURES, ...)
     * of the external storage and lets the media scanner know of the new file.
     */
    fun download(url: String?, context: Context, dirType: String, callback: DownloadCallback) {
        val dir = File(Environment.getExternalStorageDirectory(), dirType)
        // A null url is treated as "", which Request.Builder rejects in start, so the callback
        // gets error instead of a request. The application context is what the later scan holds on
        // to.
        start(url.orEmpty(), File(dir, fileName(url.orEmpty())), context.applicationContext, callback)
    }

    /**
     * Downloads url for the app's own use: into DownloadConfig's folder when toCacheDir, else like
     * download(url, context, dirType, callback). md5Name names the file after its address (else
     * after the address's last path segment).
     */
    fun download(url: String, dirType: String, toCacheDir: Boolean, md5Name: Boolean, callback: DownloadCallback) {
        val dir = if (toCacheDir) DownloadConfig.getInstance().getSaveDir()
        else File(Environment.getExternalStorageDirectory(), dirType)
        val name = if (md5Name) fileName(url) else url.substringBefore('?').substringAfterLast('/')
        // The app's own folder is not scanned, so scanWith is null for it.
        start(url, File(dir, name), if (toCacheDir) null else Utils.getApp(), callback)
    }

    private fun fileName(url: String): String {
        // An address with no dot has lastIndexOf -1, so the whole address becomes the extension.
        return MD5.getMD5(url) + "." + url.substring(url.lastIndexOf(".") + 1)
    }

    private fun start(url: String, target: File, scanWith: Context?, callback: DownloadCallback) {
        val request = try {
            // url() throws IllegalArgumentException for text that is not an http or https address;
            // that error still reaches the callback on the main thread.
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            mainHandler.post { callback.error(e) }
            return
        }
        // enqueue returns at once. Both callbacks run on an OkHttp worker thread, where the
        // blocking file I/O below is allowed.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.error(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                // A sibling .part file means the target name only appears once the file is
                // complete, after the rename.
                val part = File(target.parentFile, target.name + ".part")
                try {
                    response.use {
                        // A non-2xx status becomes an IOException, so it takes the same cleanup
                        // path as a broken connection.
                        if (!response.isSuccessful) throw IOException("HTTP " + response.code + " for " + url)
                        val body = response.body ?: throw IOException("no body for $url")
                        // -1 when the server sends no length.
                        val total = body.contentLength()
                        target.parentFile?.mkdirs()
                        var current = 0L
                        // Starts below any real value, the -1 of an unknown size included, so the
                        // first chunk is always reported. With an unknown size it is also the only
                        // progress report.
                        var lastPercent = -2
                        body.byteStream().use { input ->
                            part.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                var read = input.read(buffer)
                                while (read != -1) {
                                    output.write(buffer, 0, read)
                                    current += read
                                    // A 20000-byte body read in 8192-byte chunks gives 40, 81 and
                                    // 100, one post each. Because current only grows, a download
                                    // posts at most 101 progress reports however many reads it
                                    // takes.
                                    val percent = if (total > 0) (current * 100 / total).toInt() else -1
                                    if (percent != lastPercent) {
                                        lastPercent = percent
                                        // current keeps changing after the post is queued, so its
                                        // value is copied into a val for the lambda to capture.
                                        val done = current
                                        mainHandler.post {
                                            callback.onFileDownStatus(STATUS_DOWNLOADING, url, percent, done, total)
                                        }
                                    }
                                    read = input.read(buffer)
                                }
                            }
                        }
                        // renameTo returns false rather than throwing, so its result is turned
                        // into an IOException here.
                        if (!part.renameTo(target)) throw IOException("cannot write " + target.absolutePath)
                        // The finished size is read from disk and sent as both current and total,
                        // which also fills in a total that was unknown.
                        val size = target.length()
                        mainHandler.post {
                            callback.onFileDownStatus(STATUS_FINISHED, url, 100, size, size)
                            callback.onDownLoadFilePath(target.absolutePath)
                        }
                        // Runs on the worker thread after completion is already posted; the scan
                        // itself is asynchronous.
                        scanWith?.let { MediaScannerConnection.scanFile(it, arrayOf(target.absolutePath), null, null) }
                    }
                } catch (e: IOException) {
                    // When the failure came before the part file was opened there is nothing to
                    // delete, and delete just returns false.
                    part.delete()
                    mainHandler.post { callback.error(e) }
                }
            }
        })
    }
}
