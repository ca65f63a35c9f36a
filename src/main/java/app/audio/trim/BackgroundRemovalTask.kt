package app.audio.trim

import android.graphics.Bitmap
import android.net.Uri
import app.zalvono.removeBackgroundWithDefaultScope
import app.dispatch.LogHelper
import app.media.effects.BitmapLoader
import app.media.serial.FileSelectionModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity

/**
 * Returns null on any failure, so callers only need a null check and never see an exception.
 */
suspend fun backgroundRemovalTask(
    config: FileSelectionModel,
    activity: VideoEditingActivity,
    sourceUri: String
): Bitmap? {
    return try {
        val returnType = config.fileType
        // A frame that fails to load returns null directly, without any log entry.
        val bitmap =
            BitmapLoader.loadFrame(activity, Uri.parse(sourceUri), returnType) ?: return null
        removeBackgroundWithDefaultScope(
            bitmap,
            activity
        )
    } catch (e: IllegalStateException) {
        // This clause sits before the general Exception clause; swapped, the general one would
        // take these errors.
        LogHelper.reportError(
            "Model not available: ", e.message, "TalneDor"
        )
        null
    } catch (e: Exception) {
        LogHelper.reportError(
            "Unexpected error removing background ",
            e.message,
            "TalneDor"
        )
        null
    }
}
