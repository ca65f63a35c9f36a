/*
 * Measures each character in a medium serif style at 14.5% of the height and sums the widths. It
 * derives a base radius and a curve depth from that sum. It draws a translucent black disc at the
 * center and then passes the same layouts to drawTextOnEllipse four times. The first two calls use
 * offsets of ∓11% of the height and start angles rotateDegrees + 180 and rotateDegrees. The last
 * two use offsets of ∓11% of the width with +90 and +270. The boolean flag alternates false, true,
 * false, true.
 */
package app.animation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import kotlin.Unit
import kotlin.math.PI
import kotlin.math.max

internal class CurvedTextRingDrawer(
    private val text: String,
    private val rotateDegrees: Float,
    private val textMeasurer: TextMeasurer,
    private val textColor: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(draw: ContentDrawScope) {
        // Blank text becomes one space, so there is always at least one layout to place.
        val singleLine = text.replace('\n', ' ').ifBlank { " " }
        if (draw.size.width <= 0f || draw.size.height <= 0f) return
        val maxFont = with(draw) { (size.height * 0.145f).toSp() }
        var circumference = 0f
        val layouts = ArrayList<TextLayoutResult>(singleLine.length)
        singleLine.indices.forEach { idx ->
            val t = singleLine[idx].toString()
            val layout = textMeasurer.measure(
                AnnotatedString(t),
                style = TextStyle(
                    color = textColor,
                    fontSize = maxFont,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.Serif
                )
            )
            layouts.add(layout)
            // Holds the total width of all glyphs, the length the text needs along the curve.
            circumference += layout.size.width
        }
        // For 600 px of glyphs the first term is 600 / 6.283 × 0.82 ≈ 78.3; on a 500 px wide
        // canvas the floor of 90 wins.
        val baseRadius = max(circumference / (2f * PI.toFloat()) * 0.82f, draw.size.width * 0.18f)
        // Depth is 32% of the radius, 28.8 for a radius of 90.
        val curveDepth = baseRadius * 0.32f

        val centerX = draw.size.width / 2f
        val centerY = draw.size.height / 2f
        val txtOffset = draw.size.height * 0.11f
        val veriTxtOffset = draw.size.width * 0.11f

        // The disc is drawn first, so all four text copies paint over it.
        draw.drawCircle(
            color = Color.Black.copy(alpha = 0.25f),
            radius = draw.size.width * 0.08f,
            center = Offset(centerX, centerY)
        )

        // The copy above the center is shifted by -txtOffset and starts half a turn from
        // rotateDegrees.
        drawTextOnEllipse(
            centerX,
            centerY,
            layouts,
            baseRadius,
            curveDepth,
            draw,
            0f,
            -txtOffset,
            rotateDegrees + 180f,
            false
        )
        drawTextOnEllipse(
            centerX,
            centerY,
            layouts,
            baseRadius,
            curveDepth,
            draw,
            0f,
            txtOffset,
            rotateDegrees,
            true
        )
        // The side copies use veriTxtOffset, taken from the width rather than the height, as
        // horizontal shifts.
        drawTextOnEllipse(
            centerX,
            centerY,
            layouts,
            baseRadius,
            curveDepth,
            draw,
            -veriTxtOffset,
            0f,
            rotateDegrees + 90f,
            false
        )

        drawTextOnEllipse(
            centerX,
            centerY,
            layouts,
            baseRadius,
            curveDepth,
            draw,
            veriTxtOffset,
            0f,
            rotateDegrees + 270f,
            true
        )
    }
}
