/*
 * A suspending contract that renders Compose's GraphicsLayer, not graphics.GraphicsLayer, into a
 * Bitmap.
 */
package graphics

import androidx.compose.ui.graphics.layer.GraphicsLayer
import android.graphics.Bitmap

interface BitmapProvider {
    suspend fun renderBitmap(
        layer: GraphicsLayer
    ): Bitmap
}
