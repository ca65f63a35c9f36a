/*
 * Measures each character of the text on its own, at a font size equal to the height divided by
 * the number of lines, and sums the widths to size one circle. It then walks two start angles,
 * rotateDegrees and rotateDegrees + 180. For each, it places every glyph at the next angle along
 * the circle and rotates the glyph about its own center. Nothing is cached, so every invocation
 * measures the text again.
 */
package app.animation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import kotlin.Unit
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/** Draws the text twice along a circle around the center, the two copies half a turn apart. */
internal class CircularTextArcDrawer(
    private val text: String,
    private val rotateDegrees: Float,
    private val textMeasurer: TextMeasurer,
    private val textColor: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(draw: ContentDrawScope) {
        val singleLine = text.replace('\n', ' ')
        // Newlines become spaces so the whole text forms one arc; an empty text or zero height
        // returns before anything is measured or divided.
        if (singleLine.isEmpty() || draw.size.height == 0f) return

        // Counts lines in the original text, so "ab\ncd" gives 2 and each band is half the height.
        val numLines = text.split('\n').size.coerceAtLeast(1)
        // Each line of the text gets an equal share of the height.
        val arcBandHeight = draw.size.height / numLines.toFloat()
        val maxFont = with(draw) { arcBandHeight.toSp() }

        val layouts = singleLine.map { char ->
            textMeasurer.measure(
                AnnotatedString(char.toString()),
                style = TextStyle(color = textColor, fontSize = maxFont)
            )
        }
        val totalArcLength = layouts.sumOf { it.size.width }.toFloat()
        // With the 1.15 factor the circumference is 2.3 times the text width, so one copy spans
        // about 156.5° and the two copies leave gaps; the band height is the lower bound.
        val radius = max(totalArcLength / PI.toFloat() * 1.15f, arcBandHeight)
        val centerX = draw.size.width / 2f
        val centerY = draw.size.height / 2f

        val circumference = 2f * PI.toFloat() * radius
        val totalAngularWidth = (totalArcLength / circumference) * 360f

        // Two copies, 180° apart.
        listOf(0f, 180f).forEach { antiHalf ->
            var currentRunningAngle =
                (rotateDegrees + antiHalf) % 360f -
                    (totalAngularWidth / 2f)
            // Each copy starts half its angular width before its center angle, so it is centered
            // on rotateDegrees or rotateDegrees + 180.
            layouts.forEach { layout ->
                val charW = layout.size.width
                // Character angles add up to totalAngularWidth, because the widths add up to
                // totalArcLength.
                val charAngularWidth = (charW / circumference) * 360f

                val charCenterAngle = currentRunningAngle + charAngularWidth / 2f
                val angleRadians = Math.toRadians(charCenterAngle.toDouble())
                val cX = centerX + (radius * cos(angleRadians)).toFloat()
                val cY = centerY + (radius * sin(angleRadians)).toFloat()

                // The +90° turns each glyph's top away from the center: at 270° (top of the
                // circle) the rotation is 360°, upright, and at 90° it is 180°, upside down.
                val rotationDegrees = charCenterAngle + 90f

                draw.rotate(degrees = rotationDegrees, pivot = Offset(cX, cY)) {
                    drawText(
                        layout,
                        topLeft = Offset(cX - layout.size.width / 2f, cY - layout.size.height / 2f)
                    )
                }

                // Advances by the full width of this character so the next one starts where this
                // one ends.
                currentRunningAngle += charAngularWidth
            }
        }
    }
}
