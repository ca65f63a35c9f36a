package media

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import app.util.DebugLog

/**
 * Suspend block that reads the first frame of the video at [uri] as a thumbnail; the source form
 * of the compiled suspend lambda, passed to withContext as its block.
 */
internal class LoadThumbnailContinuation(
    val appContext: Context,
    val uri: Uri,
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val s = uri

        val bitmapFrame = MediaMetadataRetriever()
        var bm:Bitmap? = null
        try {
            bitmapFrame.setDataSource(
                appContext, s
            )
            // Takes the sync frame nearest to the start; the result may be null.
            bm = bitmapFrame.getFrameAtTime(
                0,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            )
            val s1: String = s.toString()
            DebugLog.write("THUMB_PROJECT_LOG", s1)
        } catch (ne: Exception) {
            val msg = "Exception:${ne.message}, $s"
            DebugLog.write("THUMB_PROJECT_LOG", msg)
            // Any failure is logged and turned into a null result instead of being thrown.
            return null
        } finally {
            // Runs on every path, including the early null return.
            bitmapFrame.release()
        }
        return bm
    }
}
