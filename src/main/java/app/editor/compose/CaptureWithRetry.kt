package app.editor.compose

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * The layer's recorded drawing as a bitmap, tried up to [maxRetries] times, [retryDelay] ms apart,
 * while the layer holds nothing yet (no size) or the capture fails; null when no try succeeds.
 */
suspend fun GraphicsLayer.captureWithRetry(maxRetries: Int, retryDelay: Long): ImageBitmap? {
    for (attempt in 0 until maxRetries) {
        if (attempt > 0) delay(retryDelay)
        if (isReleased || size.width <= 0 || size.height <= 0) continue
        try {
            return toImageBitmap()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed capture is tried again after the delay.
        }
    }
    return null
}
