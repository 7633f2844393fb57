/*
 * One shared instance that names the download folder under app-specific external storage, falling
 * back to internal files when external storage is unavailable.
 */
package download

import com.template.cut.utils.Utils
import java.io.File

/**
 * Where downloads kept only for the app's own use (not for the user's folders) go.
 */
class DownloadConfig private constructor() {

    companion object {
        private val INSTANCE = DownloadConfig()

        fun getInstance(): DownloadConfig = INSTANCE
    }

    fun getSaveDir(): File {
        val app = Utils.getApp()
        // mkdirs runs on every call and does nothing once the folder exists. Utils.init must have
        // run before this call.
        return File(app.getExternalFilesDir(null) ?: app.filesDir, "download").apply { mkdirs() }
    }
}
