/*
 * Loads one frame or image from a media path and runs background removal on it, turning any
 * failure other than cancellation into a null result. removeBackground decodes the source on the
 * IO dispatcher using the model's file type, then passes the bitmap and activity to the imported
 * removal function. A source that cannot be loaded returns null without logging.
 */
package app.audio.trim

import android.graphics.Bitmap
import android.net.Uri
import app.zalvono.removeBackground as removeBackgroundWithDefaultScope
import app.dispatch.AmplitudaErrorHandler as ErrorLogger
import app.media.effects.BitmapLoader
import app.media.serial.FileSelectionModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundRemovalCoroutine(
    private val model: FileSelectionModel,
    private val activity: VideoEditingActivity,
    private val mediaPath: String,
) {
    suspend fun removeBackground(): Bitmap? {
        try {
            val srcBitmap = withContext(Dispatchers.IO) {
                BitmapLoader.loadFrame(activity, Uri.parse(mediaPath), model.fileType)
            } ?: return null
            
            return removeBackgroundWithDefaultScope(srcBitmap, activity)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops, instead of being logged and
            // turned into null.
            throw e
        } catch (e: IllegalStateException) {
            ErrorLogger.reportError("Model not available: ", e.message, "TalneDor")
            return null
        } catch (e: Exception) {
            ErrorLogger.reportError("Unexpected error removing background ", e.message, "TalneDor")
            return null
        }
    }
}
