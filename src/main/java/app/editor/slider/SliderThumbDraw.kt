/*
 * Draws a translucent track bar and then a thumb on top of it. The thumb is a filled rounded
 * rectangle covered by an outlined one of the same bounds. Positions come straight from
 * constructor values, in pixels: fraction is the thumb's left x and offset is its width.
 */
package app.editor.slider

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.measurement.Color2
import app.ui.theme.AppTheme

internal class SliderThumbDraw(
    private val trackWidth: Float,
    private val centerY: Float,
    private val fraction: Double,
    private val gap: Float,
    private val offset: Double,
) : (DrawScope) -> Unit {

    override fun invoke(drawWithLayer: DrawScope) {
        val trackTop = (trackWidth - trackWidth) / 2f
        // The track uses the theme's track colour at half alpha, starts at the left edge, and
        // takes its width from centerY and its height from trackWidth.
        drawWithLayer.drawRoundRect(
            color = Color2.withAlpha(0.5f, AppTheme.getThemeStyle().track),
            topLeft = Offset(0f, trackTop),
            size = Size(centerY, trackWidth),
            cornerRadius = CornerRadius(16f, 16f),
        )
        val thumbOuterColor = Color2.thumbFill
        val thumbTop = trackTop + gap
        // The thumb is inset by gap at top and bottom: with trackWidth 40 and gap 4 it is 32 tall,
        // starting 4 below trackTop.
        val thumbHeight = trackWidth - gap * 2f
        drawWithLayer.drawRoundRect(
            color = thumbOuterColor,
            topLeft = Offset(fraction.toFloat(), thumbTop),
            size = Size(offset.toFloat(), thumbHeight),
            cornerRadius = CornerRadius(16f, 16f),
        )
        // The outline is drawn after the fill so it stays visible. Its 10dp stroke is centred on
        // the edge, so half of it falls outside the thumb bounds.
        drawWithLayer.drawRoundRect(
            color = AppTheme.getThemeStyle().outline,
            topLeft = Offset(fraction.toFloat(), thumbTop),
            size = Size(offset.toFloat(), thumbHeight),
            cornerRadius = CornerRadius(16f, 16f),
            style = Stroke(width = with(drawWithLayer) { 10.dp.toPx() }),
        )
    }
}
