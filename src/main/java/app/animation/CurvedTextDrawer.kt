/*
 * Lays text along an arc: each character sits on a circle around the area's center, starting at
 * startAngle and moving angleStep degrees per glyph, and is rotated by its own angle.
 */
package app.animation

import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import kotlin.math.cos
import kotlin.math.sin

class CurvedTextDrawer(
    private val text: String,
    private val startAngle: Float,
    private val angleStep: Float
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // With height 90 the radius is 60, so at 90 or 270 degrees a glyph lands 15 beyond the
        // bottom or top edge.
        val radius = scope.size.height / 1.5f
        val cx = scope.size.width / 2f
        val cy = scope.size.height / 2f
        val paint = Paint().apply { isAntiAlias = true }
        // The angle carries over between glyphs, so start 0 and step 15 give 0, 15 and 30 degrees.
        var angle = startAngle
        for (i in text.indices) {
            val rad = Math.toRadians(angle.toDouble())
            val x = (cx + radius * cos(rad)).toFloat()
            val y = (cy + radius * sin(rad)).toFloat()
            scope.drawIntoCanvas { canvas ->
                val save = canvas.nativeCanvas.save()
                try {
                    // Each glyph is turned by its own angle.
                    canvas.nativeCanvas.rotate(angle, x, y)
                    canvas.nativeCanvas.drawText(text[i].toString(), x, y, paint)
                } finally {
                    canvas.nativeCanvas.restoreToCount(save)
                }
            }
            angle += angleStep
        }
    }
}
