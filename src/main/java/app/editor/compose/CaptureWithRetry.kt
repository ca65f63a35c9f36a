package app.editor.compose

import android.graphics.Bitmap
import android.graphics.Picture
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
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
            // Where the snapshot can't draw the layer (a software canvas), it is drawn through a picture that asks for hardware drawing.
            try {
                val layer = this
                return Bitmap.createBitmap(object : Picture() {
                    override fun getWidth() = layer.size.width
                    override fun getHeight() = layer.size.height
                    override fun requiresHardwareAcceleration() = true
                    override fun draw(canvas: android.graphics.Canvas) {
                        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(canvas), Size(width.toFloat(), height.toFloat())) { drawLayer(layer) }
                    }
                }).asImageBitmap()
            } catch (e2: Exception) {
                // A failed capture is tried again after the delay.
            }
        }
    }
    return null
}
