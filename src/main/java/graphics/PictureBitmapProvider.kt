/*
 * Renders a Compose layer to a Bitmap by handing Bitmap.createBitmap a Picture subclass. Its draw
 * runs the layer straight onto the canvas it is given instead of replaying a recording. Width and
 * height come from the upper and lower 32 bits of layer.u.
 */
package graphics

import D0.b_2
import D0.c_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import androidx.compose.ui.graphics.layer.GraphicsLayer

object PictureBitmapProvider : BitmapProvider {

    override suspend fun renderBitmap(
        layer: GraphicsLayer
    ): Bitmap = Bitmap.createBitmap(RecordingPicture(layer))

    class RecordingPicture(
        val layer: GraphicsLayer
    ) : Picture() {

        // Returns a detached Canvas, so nothing drawn into it reaches the picture.
        override fun beginRecording(width: Int, height: Int): Canvas {
            return Canvas()
        }

        override fun draw(canvas: Canvas) {
            // Loads c_2 before the canvas wrapper is created.
            c_2.a
            val composeCanvas = b_2()
            composeCanvas.a = canvas
            layer.c(composeCanvas, null)
        }

        override fun endRecording() {
            // do nothing
        }

        override fun getHeight(): Int = (layer.u and 0xffffffffL).toInt()

        override fun getWidth(): Int = (layer.u shr 32).toInt()

        override fun requiresHardwareAcceleration(): Boolean {
            return true
        }
    }
}
