/*
 * Loads one frame of the source as a Bitmap, using the configured file type, and runs background
 * removal on it, returning the result or null.
 */
package app.audio.trim

import android.graphics.Bitmap
import android.net.Uri
import app.zalvono.removeBackground
import app.media.effects.BitmapLoader
import app.media.serial.FileSelectionModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import kotlinx.coroutines.CancellationException

suspend fun backgroundRemovalTask(
    config: FileSelectionModel,
    activity: VideoEditingActivity,
    sourceUri: String
): Bitmap? {
    return try {
        val returnType = config.fileType
        // If no frame can be loaded, this returns null before removal is attempted.
        val bitmap =
            BitmapLoader.loadFrame(activity, Uri.parse(sourceUri), returnType) ?: return null
        removeBackground(
            bitmap,
            activity
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops. An IllegalStateException
        // is reported as a missing model, any other exception as an unexpected error, and both
        // yield null.
        throw e
    } catch (e: IllegalStateException) {
        reportError(
            "Model not available: ", e.message, "TalneDor"
        )
        null
    } catch (e: Exception) {
        reportError(
            "Unexpected error removing background ",
            e.message,
            "TalneDor"
        )
        null
    }
}
