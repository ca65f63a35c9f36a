/*
 * Draws a dashed rounded rectangle over the whole draw area as a text layer's border. Dash and gap
 * lengths are both ten times strokeWidth, so strokeWidth 1.5 gives 15-pixel dashes and 15-pixel
 * gaps.
 */
package app.editor.compose

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toComposePathEffect
import app.measurement.Color2
import app.ui.theme.AppTheme
import editor.models.TextLayer

class DrawDashedBorder(
    private val strokeWidth: Float,
    private val layer: TextLayer
) : (DrawScope) -> Unit {
    override fun invoke(
        drawScope: DrawScope
    ) {
        val dash = floatArrayOf(strokeWidth * 10f, strokeWidth * 10f)
        val pathEffect = DashPathEffect(dash, 0f).toComposePathEffect()
        // A selected layer gets the theme accent colour and any other layer gets the neutral
        // colour.
        val color = if (layer.isSelected) AppTheme.getThemeStyle().accent else Color2.Neutral

        with(drawScope) {
            // The line width is 2 converted with toDp, then scaled by strokeWidth.
            val stroke = Stroke(
                width = 2.toDp().value * strokeWidth,
                pathEffect = pathEffect
            )
            val radius = 4.toDp().value
            drawRoundRect(
                color = color,
                cornerRadius = CornerRadius(radius, radius),
                style = stroke
            )
        }
    }
}
