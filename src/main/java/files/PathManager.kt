/*
 * One shared instance whose directory getter resolves the record folder afresh on every read.
 */
package files

import com.template.cut.utils.Utils
import java.io.File

/**
 * The folder for the app's own recordings (made on first use).
 */
class PathManager private constructor() {

    companion object {
        private val INSTANCE = PathManager()

        fun getInstance(): PathManager = INSTANCE
    }

    val directory: File
        get() {
            val app = Utils.getApp()
            // Falls back to internal filesDir when getExternalFilesDir gives null; mkdirs does
            // nothing once the folder exists.
            return File(app.getExternalFilesDir(null) ?: app.filesDir, "record").apply { mkdirs() }
        }
}
