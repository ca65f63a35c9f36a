package graphics

import androidx.compose.ui.graphics.layer.GraphicsLayer as e_2
import android.graphics.Bitmap

interface BitmapProvider {
    /**
     * Implementations return a bitmap holding the layer's content at the layer's own size.
     */
    suspend fun renderBitmap(
        layer: e_2
    ): Bitmap
}
