/*
 * Recolors the content with one tint by drawing it into an offscreen layer whose paint carries a
 * SRC_IN color filter.
 */
package app.animation

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb

class ColorFilterDrawer(
    private val tint: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContext.canvas.save()
        
        // Use standard Android Paint and Canvas
        val paint = Paint().apply {
            colorFilter = PorterDuffColorFilter(tint.toArgb(), PorterDuff.Mode.SRC_IN)
        }
        
        val canvas = scope.drawContext.canvas
        val save = canvas.nativeCanvas.save()
        try {
            // When the layer is composited, each drawn pixel takes the tint color but keeps its
            // own alpha, so shapes stay while their colors are replaced.
            canvas.nativeCanvas.saveLayer(null, paint)
            scope.drawContent()
            canvas.nativeCanvas.restore()
        } finally { 
            // Runs even if drawContent throws, so the canvas is restored either way.
            canvas.nativeCanvas.restoreToCount(save) 
        }
        scope.drawContext.canvas.restore()
    }
}
