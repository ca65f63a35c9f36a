/*
 * Builds a cache key from a file's path, optionally adding its last-modified time so a rewritten
 * file gets a new key, as in "/sdcard/a.jpg:12345".
 */
package app.cache.key

import coil.request.Options
import java.io.File

class FileCacheKey(
    val useLastModified: Boolean,
) : CacheKeyGenerator<File> {

    override fun generateKey(data: File, options: Options): String {
        return if (useLastModified) {
            "${data.path}:${data.lastModified()}"
        } else {
            // Without the timestamp, a file changed in place keeps its old key.
            data.path
        }
    }
}
