/*
 * Scans the installed APK's zip entries for the first name that goes past a fixed prefix, and
 * caches what follows the prefix, a failure included, so later calls skip the scan.
 */
package w5

import android.content.Context
import java.util.zip.ZipFile

/**
 * The install channel, written into the APK as an empty entry "META-INF/channel_<name>"; null when
 * the APK has none or cannot be read. Read once.
 */
object ChannelUtil {
    private const val PREFIX = "META-INF/channel_"

    @Volatile
    private var read = false
    private var channel: String? = null

    fun channel(context: Context): String? {
        if (!read) {
            channel = try {
                // No source path, or an entry that is only the bare prefix, gives null;
                // "META-INF/channel_abc" gives "abc".
                context.applicationInfo.sourceDir?.let { apk ->
                    ZipFile(apk).use { zip ->
                        zip.entries().asSequence().map { it.name }
                            .firstOrNull { it.startsWith(PREFIX) && it.length > PREFIX.length }
                            ?.substring(PREFIX.length)
                    }
                }
            } catch (e: Exception) {
                null
            }
            // Set after channel is written; the volatile write makes that value visible to any
            // thread that then reads read as true.
            read = true
        }
        return channel
    }
}
