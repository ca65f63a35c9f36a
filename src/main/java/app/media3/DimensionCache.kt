package app.media3

import android.net.Uri
import app.media.serial.FileSelectionModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shown sizes of picked files, read once per file in the background and reused. */
object DimensionCache {

    data class Entry(val width: Int, val height: Int, val isPortrait: Boolean)

    val cache = ConcurrentHashMap<String, Entry>()

    /** The key of a file in [cache], or null when it names no media. */
    fun cacheKey(file: FileSelectionModel): String? = file.uriString.ifEmpty { file.path }.ifEmpty { null }

    suspend fun preload(file: FileSelectionModel) {
        val key = cacheKey(file) ?: return
        if (cache.containsKey(key)) return
        withContext(Dispatchers.IO) {
            val (width, height) = MediaInfo.getMediaWidthHeight(Uri.parse(key), file.fileType)
            cache[key] = Entry(width, height, height >= width)
        }
    }

    suspend fun prefetch(files: List<FileSelectionModel>) {
        files.forEach { preload(it) }
    }
}
