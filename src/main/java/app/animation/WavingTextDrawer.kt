/*
 * Draws stacked rows of text with a sine wave moving each glyph up and down and colors cycling
 * with progress. A character's index across all rows decides its wave phase, its color and whether
 * it is drawn at all.
 */
package app.animation

import android.graphics.Paint
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import kotlin.math.sin

class WavingTextDrawer(
    private val items: List<String>,
    private val amplitude: Float,
    private val colors: List<Color>,
    private val progress: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val colH = scope.size.height / items.size
        val paint = Paint().apply { 
            isAntiAlias = true
            textSize = colH
        }
        var globalIndex = 0
        items.forEachIndexed { i, item ->
            item.forEachIndexed { j, char ->
                val xPos = globalIndex + j
                // Only characters whose running index is at most amplitude are drawn, so amplitude
                // acts as a reveal count: amplitude 3 with rows abc and de draws a, b, c and d.
                if (!(xPos <= amplitude)) return@forEachIndexed
                
                val charW = if (item.isNotEmpty()) scope.size.width / item.length else 0f
                val x = charW * j
                // Each glyph moves up to 5 pixels above or below the row bottom used as its
                // baseline, and neighbors differ in phase by 0.5 radians.
                val offsetY = sin(progress.value * 6f + xPos * 0.5f) * 5f
                val colorValue = colors[((progress.value * 5 + xPos) % colors.size).toInt()]
                
                scope.drawIntoCanvas { canvas ->
                    paint.color = colorValue.toArgb()
                    canvas.nativeCanvas.drawText(
                        char.toString(),
                        x, (i + 1) * colH + offsetY, paint
                    )
                }
            }
            globalIndex += item.length
        }
    }
}
