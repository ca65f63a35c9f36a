/*
 * Adds up the byte length of every regular file at any depth under the cache folders. The file
 * reads block, which is why the clearing task runs this on Dispatchers.IO.
 */
package app.prefs

import android.content.Context
import kotlin.io.walk
import java.io.File

class ImageCacheSizeTask(
    private val context: Context
) {
    fun execute(): Long {
        var totalBytes = 0L
        for (it in CacheDirectories.getCacheDirectories(context)) {
            totalBytes += it.walk().filter(File::isFile).sumOf { file -> file.length() }
        }
        return totalBytes
    }
}
