/*
 * Hands out one shared instance; downloadDir returns the app's external Downloads folder, or a
 * "download" folder in internal storage when external storage is unavailable, and creates it on
 * every call.
 */
package storage

import android.os.Environment
import com.template.cut.utils.Utils
import java.io.File

/**
 * The app's own folders on the external storage (made on first use).
 */
class FileDirs private constructor() {

    companion object {
        private val INSTANCE = FileDirs()

        fun instance(): FileDirs = INSTANCE
    }

    /**
     * Where the app keeps what it downloads for itself, such as an update package.
     */
    fun downloadDir(): File {
        val app = Utils.getApp()
        return (app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(app.filesDir, "download")).apply { mkdirs() }
    }
}
