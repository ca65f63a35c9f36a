/*
 * Draws two short white vertical marker lines, one at x startValue and one at startValue +
 * valueRange, marking both ends of a span in pixels.
 */
package app.editor.slider

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

internal class SliderTrackDraw(
    private val trackLength: Float,
    private val startValue: Double,
    private val thumbRadius: Float,
    private val valueRange: Double,
) : (DrawScope) -> Unit {

    override fun invoke(drawWithLayer: DrawScope) {
        val centerY = trackLength / 2f
        val markerHeight = with(drawWithLayer) { 16.dp.toPx() }
        val strokeWidth = with(drawWithLayer) { 3.dp.toPx() }
        val markerColor = ColorPalette.White
        // Markers are centred on half of trackLength and shifted down by thumbRadius. With
        // trackLength 100, a marker height of 40px and thumbRadius 10, the line runs from y 40 to
        // 80.
        drawWithLayer.drawLine(
            color = markerColor,
            start = Offset(startValue.toFloat(), centerY - markerHeight / 2f + thumbRadius),
            end = Offset(startValue.toFloat(), centerY + markerHeight / 2f + thumbRadius),
            strokeWidth = strokeWidth,
        )
        // The second marker sits valueRange pixels after the first, so startValue 30 and
        // valueRange 120 place it at x 150.
        drawWithLayer.drawLine(
            color = markerColor,
            start = Offset(
                (startValue + valueRange).toFloat(),
                centerY - markerHeight / 2f + thumbRadius,
            ),
            end = Offset(
                (startValue + valueRange).toFloat(),
                centerY + markerHeight / 2f + thumbRadius,
            ),
            strokeWidth = strokeWidth,
        )
    }
}
