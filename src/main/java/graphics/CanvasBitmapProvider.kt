package graphics

import D0.b_2
import D0.c_2
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer

object CanvasBitmapProvider : BitmapProvider {

    override suspend fun renderBitmap(
        layer: GraphicsLayer
    ): Bitmap {
        // The layer size packs the width in the upper and the height in the lower 32 bits.
        val size = layer.u
        // Example: a size of (100L shl 32) or 50 gives a bitmap 100 wide and 50 high.
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        // createBitmap throws when the width or height is zero, so a layer with an empty size
        // fails here.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Loads c_2 before the canvas wrapper is created.
        c_2.a
        val composeCanvas = b_2()
        composeCanvas.a = canvas
        // Draws straight into the bitmap's canvas; the bitmap is complete once c returns.
        layer.c(composeCanvas, null)
        return bitmap
    }
}
