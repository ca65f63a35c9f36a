/*
 * Splits the height into one band per string and divides each band's width equally among that
 * string's characters. The characters are drawn with an Android Paint whose text size is the band
 * height. Each glyph is squeezed horizontally by cos(progress × 360°) about its own middle, so all
 * glyphs flip together as progress changes. A running character index over all lines decides which
 * glyphs are drawn, so raising textMaxChars shows more of the text in reading order.
 */
package app.animation

import android.graphics.Paint
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import kotlin.Unit
import kotlin.math.cos

internal class CircularTextDrawer2(
    private val texts: List<String>,
    private val color: Color,
    private val textMaxChars: Float,
    private val progress: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(draw: ContentDrawScope) {
        val h = draw.size.height
        val segH = h / texts.size

        val paint = Paint().apply {
            isAntiAlias = true
            textSize = segH
            this.color = this@CircularTextDrawer2.color.toArgb()
        }
        val metricsF = paint.fontMetrics

        // Running count of characters over all lines
        var currentTotalChars = 0

        texts.forEachIndexed { i, text ->
            val centerY = i * segH + (segH / 2f)
            // Ascent is negative and descent positive, so this centers the glyph in the band;
            // ascent -40 and descent 10 put the baseline 15 below centerY.
            val baselineY = centerY - (metricsF.ascent + metricsF.descent) / 2f

            val charCount = text.length
            // Columns have equal width whatever the glyph widths, so each line spans the full
            // width.
            val charW = draw.size.width / charCount

            for (cIdx in 0 until charCount) {
                // Counts across lines: with "ab" and "cd", 'c' has index 2, and because of <= a
                // textMaxChars of 2 draws a, b and c.
                val globalCharIdx = currentTotalChars + cIdx

                // Only characters up to textMaxChars are drawn
                if (globalCharIdx <= textMaxChars) {
                    val centerX = cIdx * charW
                    val axisX = centerX + charW / 2f

                    val animValue = (progress.value * 360f)
                    // A progress of 0.25 gives 90° and scale 0, so the glyph vanishes; 0.5 gives
                    // -1, a mirrored glyph.
                    val scaleX = cos(Math.toRadians((animValue % 360f).toDouble())).toFloat()

                    with(draw.drawContext.canvas.nativeCanvas) {
                        // Save and restore keep one character's scale from leaking into the next.
                        save()
                        // Scale horizontally around the character's middle
                        translate(axisX, centerY)
                        scale(scaleX, 1f)
                        translate(-axisX, -centerY)
                        drawText(text[cIdx].toString(), centerX, baselineY, paint)
                        restore()
                    }
                }
            }
            currentTotalChars += charCount
        }
    }
}
