/*
 * Reads a whole asset into memory on the IO dispatcher, closing the stream afterwards; open or
 * read failures propagate to the caller.
 */
package app.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssetLoaderImpl(private val context: android.content.Context) {
    suspend fun loadAssetAsByteArray(path: String): ByteArray = withContext(Dispatchers.IO) {
        context.assets.open(path).use { it.readBytes() }
    }
}
