/*
 * While the editor is saving, captures a sticker's rendered graphics layer into an ARGB_8888
 * bitmap. It then scales the bitmap from the composable's size to the box size and stores it on
 * the sticker layer. Any failure other than cancellation is reported and leaves the sticker's
 * bitmap as it was.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.IntSize
import app.dispatch.AmplitudaErrorHandler
import app.editor.compose.captureWithRetry
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import editor.models.StickerLayer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun StickerBitmapCaptureJob(
    viewModel: UIStateControlsViewModel,
    layer: androidx.compose.ui.graphics.layer.GraphicsLayer,
    boxSize: Pair<Int, Int>,
    composableSize: IntSize,
    sticker: MutableState<StickerLayer>,
) {
  if (!viewModel.isSaving.value) return

  // Waits briefly before capturing. A null capture ends the job without a report.
  delay(120L)
  try {
    val imageBitmap = layer.captureWithRetry(3, 200L) ?: return
    val graphicsBitmap = imageBitmap.asAndroidBitmap()

    if (graphicsBitmap.width <= 0 || graphicsBitmap.height <= 0) return

    // Bitmaps in other configurations are copied into ARGB_8888, and a matching bitmap is used as
    // is.
    val bitmap = when (graphicsBitmap.config) {
      Bitmap.Config.ARGB_8888 -> graphicsBitmap
        else -> graphicsBitmap.copy(Bitmap.Config.ARGB_8888, false)
    }
    // Scale from the composable size to the box size
        val scaleX = boxSize.first.toFloat() / composableSize.width
        // Example: a 400x400 composable and a 1080x1080 box give a scale of 2.7, so a 400 px
        // capture becomes 1080 px. Each side is at least 1.
        val scaleY = boxSize.second.toFloat() / composableSize.height
        
        val finalBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scaleX).toInt().coerceAtLeast(1),
            (bitmap.height * scaleY).toInt().coerceAtLeast(1),
            true
        )
        
        // Sets a property on the current layer object rather than writing a new value into the
        // state.
        sticker.value.bitmap = finalBitmap
        DebugLog.write("STICKER_BITMAP_LOG_CAPTURE", "Captured sticker localId: ${sticker.value.localId}, size=${finalBitmap.width}x${finalBitmap.height}")

  } catch (cancellation: CancellationException) {
    // Rethrown so the coroutine still cancels instead of the cancellation being reported as an
    // error.
    throw cancellation
  } catch (throwable: Throwable) {
    AmplitudaErrorHandler.reportError("Failed: ", throwable.message, "STICKER_BITMAP_LOG_CAPTURE_ERROR")
  }
}
