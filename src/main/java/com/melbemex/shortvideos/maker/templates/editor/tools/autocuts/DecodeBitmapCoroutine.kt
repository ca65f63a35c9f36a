package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import android.graphics.Bitmap
import android.net.Uri
import kotlin.coroutines.cancellation.CancellationException
import app.zalvono.removeBackground
import app.media.effects.BitmapLoader
import app.media.serial.FileSelectionModel

/**
 * Loads a [Bitmap] from [uriString] using the file type of [source], then
 * passes it through background removal.
 *
 * @param context Android context for decoding resources.
 *
 * @param uriString The source as an Android [Uri] string.
 * @return The processed [Bitmap], or `null` if decoding fails.
 */
internal suspend fun decodeBitmapCoroutine(
    context: AutoCutsActivity,
    source: FileSelectionModel,
    uriString: String,
): Bitmap? {
    return try {
        // A null frame returns null without background removal.
        val bitmap = BitmapLoader.loadFrame(context, Uri.parse(uriString), source.fileType) ?: return null
        removeBackground(bitmap,context)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
