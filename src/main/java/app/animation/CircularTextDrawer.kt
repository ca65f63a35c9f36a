/*
 * Places count characters of text evenly around a circle centered in the draw area and spins the
 * ring with progress, drawing each glyph rotated on the native canvas.
 */
package app.animation

import android.graphics.Paint
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import kotlin.math.cos
import kotlin.math.sin

class CircularTextDrawer(
    private val count: Int,
    private val text: String,
    private val progress: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // The radius is a bit under half the shorter side, so the ring stays inside the bounds.
        val radius = scope.size.minDimension / 2.2f
        val cx = scope.size.width / 2f
        val cy = scope.size.height / 2f
        val angle = 360f / count
        val start = progress.value * 360f
        val paint = Paint().apply { isAntiAlias = true }
        scope.drawIntoCanvas { canvas ->
            var a = start
            // Each step reads text[i], so text needs at least count characters; count 4 and
            // progress 0.25 give angles 90, 180, 270 and 360.
            for (i in 0 until count) {
                val rad = Math.toRadians(a.toDouble())
                val x = (cx + radius * cos(rad)).toFloat()
                val y = (cy + radius * sin(rad)).toFloat()
                val save = canvas.nativeCanvas.save()
                try {
                    canvas.nativeCanvas.rotate(a + start, x, y)
                    canvas.nativeCanvas.drawText(text[i].toString(), x, y, paint)
                } finally {
                    canvas.nativeCanvas.restoreToCount(save)
                }
                a += angle
            }
        }
    }
}
