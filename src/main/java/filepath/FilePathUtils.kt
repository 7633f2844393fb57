/*
 * Tries the cheap answers first and copies only as a last resort. mediaStorePath and displayName
 * each query one column and turn a provider exception or a missing column into null. copyToCache
 * names the copy after the display name or the last path segment.
 */
package filepath

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException

/**
 * A local file path for a picked content: file:// addresses and media that the media store knows
 * by path give that path; any other content is copied into the app's cache and that copy's path
 * is given. Empty when the content cannot be read.
 */
object FilePathUtils {

    fun getPath(context: Context, uri: Uri): String {
        // A file Uri without a path gives "".
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path ?: ""
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return ""
        // A path from the store is used only when this process can read it; otherwise the content
        // is copied.
        mediaStorePath(context, uri)?.let { if (File(it).canRead()) return it }
        return copyToCache(context, uri) ?: ""
    }

    /**
     * RuntimeException covers providers that reject the query or the column, such as
     * SecurityException and IllegalArgumentException, and all of these lead on to the copy.
     */
    private fun mediaStorePath(context: Context, uri: Uri): String? = try {
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
    } catch (e: RuntimeException) {
        null
    }

    private fun displayName(context: Context, uri: Uri): String? = try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
    } catch (e: RuntimeException) {
        null
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        // A decoded last segment can itself contain '/', so only the text after the last one is
        // kept. With neither name, no copy is attempted.
        val name = displayName(context, uri) ?: uri.lastPathSegment?.substringAfterLast('/') ?: return null
        val dir = File(context.cacheDir, "picked").apply { mkdirs() }
        // The millisecond prefix keeps two picks with the same display name from overwriting each
        // other.
        val file = File(dir, System.currentTimeMillis().toString() + "_" + name)
        return try {
            // A provider that gives no stream returns null before the file is created.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: IOException) {
            // Removes a partial copy.
            file.delete()
            null
        }
    }
}
