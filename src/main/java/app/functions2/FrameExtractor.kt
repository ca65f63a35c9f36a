package app.functions2

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

/**
 * Decodes single video frames. One retriever is kept open for the last source; [lock] guards it,
 * [path] names the source it was opened on.
 */
class FrameExtractor(private val context: Context) {
    val lock = Any()
    var retriever: MediaMetadataRetriever? = null
    var path: String? = null

    /** The retriever opened on [uri]; the caller holds [lock]. */
    fun open(uri: Uri): MediaMetadataRetriever {
        val source = uri.toString()
        var current = retriever
        if (current == null || path != source) {
            current?.release()
            retriever = null
            current = MediaMetadataRetriever()
            try {
                current.setDataSource(context, uri)
            } catch (e: Exception) {
                current.release()
                throw e
            }
            retriever = current
            path = source
        }
        return current
    }

    /** The frame nearest [timeMs] of [uri], or null when it cannot be decoded. */
    fun extractFrame(uri: Uri, timeMs: Long): Bitmap? = synchronized(lock) {
        try {
            open(uri).getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST)
        } catch (e: Exception) {
            null
        }
    }
}
