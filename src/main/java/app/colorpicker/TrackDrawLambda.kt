/*
 * Draws the range slider's track. A full-width line is drawn in the track colour. Active-colour
 * segments are then drawn from the left edge to the start thumb and from the end thumb to the
 * right edge, with a circle at each thumb. Thumb positions are the range's offsets from
 * valueRange.start divided by span, scaled to the inset track width.
 */
package app.colorpicker

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.theme.ThemeStyle
import app.compose.RangeValue

class TrackDrawLambda(
    val inset: Float,
    val range: RangeValue,
    val colors: ThemeStyle,
    val strokeWidth: Float,
    val valueRange: RangeValue,
    val span: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val start = valueRange.start
        val width = drawScope.size.width
        val len = width - inset * 2f
        // The floor of 1 keeps thumb positions defined when the insets fill the whole width.
        val totalWidth = if (len < 1.0f) 1.0f else len
        val centerY = drawScope.size.height / 2f
        
        // With valueRange.start 0, span 100, range.start 25, width 300 and inset 10, the track is
        // 280 wide and startX = 0.25 × 280 + 10 = 80.
        val rawStartRatio = (range.start - start) / span
        // Clamping keeps a thumb on the track even when the range lies outside valueRange.
        val startRatio = rawStartRatio.coerceIn(0.0f, 1.0f)
        val startX = startRatio * totalWidth + inset
        
        val rawEndRatio = (range.endInclusive - start) / span
        val endRatio = rawEndRatio.coerceIn(0.0f, 1.0f)
        val endX = endRatio * totalWidth + inset
        
        val endXPos = drawScope.size.width - inset
        val trackColor = colors.track
        
        // The base line is drawn first, so the active segments and thumbs paint over it.
        drawScope.drawLine(trackColor, Offset(inset, centerY), Offset(endXPos, centerY), strokeWidth, StrokeCap.Round)
        drawScope.drawLine(colors.activeColor, Offset(inset, centerY), Offset(startX, centerY), strokeWidth, StrokeCap.Round)
        drawScope.drawLine(colors.activeColor, Offset(endX, centerY), Offset(endXPos, centerY), strokeWidth, StrokeCap.Round)
        // The thumb radius equals the inset, so a thumb at either end still fits within the canvas
        // width.
        drawScope.drawCircle(colors.activeColor, inset, Offset(startX, centerY))
        drawScope.drawCircle(colors.activeColor, inset, Offset(endX, centerY))
    }
}
