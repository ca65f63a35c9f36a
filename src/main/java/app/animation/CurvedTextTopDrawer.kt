/*
 * Measures each character in medium weight at 17% of the height and sums the widths. It sizes a
 * ring from that sum with a floor of 24.5% of the width and sets the curve depth to 34% of the
 * radius. It calls drawTextOnTiltedRing twice, on baselines 10.5% of the height above and below
 * the center.
 */
package app.animation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import kotlin.Unit
import kotlin.math.PI
import kotlin.math.max

/** Draws the text on two wave rings, one above and one below the center; the lower one is turned by 180° and upside down. */
internal class CurvedTextTopDrawer(
    private val text: String,
    private val rotateDegrees: Float,
    private val textMeasurer: TextMeasurer,
    private val textColor: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(draw: ContentDrawScope) {
        // Blank text becomes one space, so the list of layouts is never empty.
        val singleLine = text.replace('\n', ' ').ifBlank { " " }
        if (draw.size.width <= 0f || draw.size.height <= 0f) return
        val maxFont = with(draw) { (size.height * 0.17f).toSp() }
        var circumference = 0f
        val layouts = ArrayList<TextLayoutResult>(singleLine.length)
        singleLine.indices.forEach { idx ->
            val t = singleLine[idx].toString()
            val layout = textMeasurer.measure(
                AnnotatedString(t),
                style = TextStyle(color = textColor, fontSize = maxFont, fontWeight = FontWeight.Medium)
            )
            layouts.add(layout)
            circumference += layout.size.width
        }
        // 600 px of glyphs give 600 / 6.283 × 1.22 ≈ 116.5, above the 98 floor of a 400 px wide
        // canvas; the ring is then 22% longer than the text, leaving a gap.
        val baseRadius = max(
            circumference / (2f * PI.toFloat()) * 1.22f,
            draw.size.width * 0.245f
        )

        val centerX = draw.size.width / 2f
        val centerY = draw.size.height / 2f
        val txtOffset = draw.size.height * 0.105f
        // A radius of 116.5 gives a depth of about 39.6.
        val curveDepth = baseRadius * 0.34f
        // Upper ring upright, lower ring turned by 180° and upside down.
        drawTextOnTiltedRing(
            layouts,
            baseRadius,
            centerX,
            curveDepth,
            draw,
            centerY - txtOffset,
            rotateDegrees,
            false
        )
        drawTextOnTiltedRing(
            layouts,
            baseRadius,
            centerX,
            curveDepth,
            draw,
            centerY + txtOffset,
            rotateDegrees + 180f,
            true
        )
    }
}
