/*
 * Draws text one character at a time, turning each glyph about its own center by an angle that
 * grows with progress and with the character's place in its line. Text with newlines is split into
 * rows of equal height, each centered horizontally, while single-line text starts at the left
 * edge. The paint's text size equals the row height, so glyphs fill their rows.
 */
package app.animation

import android.graphics.Paint
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb

class TextLinesDrawer(
    private val text: String,
    private val color: Color,
    private val progress: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val lines = text.split('\n')
        val lineHeight = scope.size.height / lines.size
        val paint = Paint().apply {
            this.color = this@TextLinesDrawer.color.toArgb()
            textSize = lineHeight
            isAntiAlias = true
        }
        
        if (lines.size > 1) {
            lines.forEachIndexed { i, line ->
                val y = i * lineHeight + lineHeight / 2f
                // Subtracting the mean of descent and ascent moves the baseline so the glyph's
                // middle sits on y; ascent is negative, so ascent -40 and descent 10 put the
                // baseline at y + 15.
                val textY = y - (paint.descent() + paint.ascent()) / 2
                val totalWidth = paint.measureText(line)
                var x = (scope.size.width - totalWidth) / 2f
                // A line wider than the area starts at the left edge, not at a negative x.
                if (x < 0) x = 0f
                
                // The rotation delay restarts at the beginning of every line
                line.forEachIndexed { charIndex, char ->
                    val p = progress.value * 360f + charIndex * 10f
                    val charWidth = paint.measureText(char.toString())
                    
                    scope.withTransform({
                        rotate(degrees = p, pivot = Offset(x + charWidth / 2f, y))
                    }) {
                        drawIntoCanvas { canvas ->
                            canvas.nativeCanvas.drawText(
                                char.toString(),
                                x, textY, paint
                            )
                        }
                    }
                    x += charWidth
                }
            }
        } else {
            // A single line is not centered horizontally: glyphs run from x 0 along the vertical
            // middle, and each turns by 10 more degrees than the one before.
            var x = 0f
            text.forEachIndexed { i, char ->
                val centerY = scope.size.height / 2f
                val textY = centerY - (paint.descent() + paint.ascent()) / 2
                val p = progress.value * 360f + i * 10f
                val charWidth = paint.measureText(char.toString())
                
                scope.withTransform({
                    rotate(degrees = p, pivot = Offset(x + charWidth / 2f, size.height / 2f))
                }) {
                    drawIntoCanvas { canvas ->
                        canvas.nativeCanvas.drawText(
                            char.toString(),
                            x, textY, paint
                        )
                    }
                }
                x += charWidth
            }
        }
    }
}
