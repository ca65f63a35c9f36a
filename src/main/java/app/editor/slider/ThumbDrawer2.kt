/*
 * Paints the slider's track overlay: a translucent overlay-coloured rounded rectangle over the
 * whole area, a hole cut out of it where the selection lies, and an accent-coloured rounded
 * outline around that hole. The caller passes the canvas height as trackWidth and the canvas width
 * as trackHeight. It passes the selection's left edge and pixel width as startFloat and endFloat.
 */
package app.editor.slider

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.measurement.Color2
import app.ui.theme.AppTheme

class ThumbDrawer2(
     val trackWidth :  Float,

     val trackHeight : Float,

     val startFloat : Double,

     val thumbRadius : Float,

     val endFloat : Double

) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val backgroundColor = Color2.withAlpha(0.5f, AppTheme.getThemeStyle().overlayColor)

        val trackYOffset = (trackWidth - trackWidth) / 2f


        // This must be drawn before the Clear cut-out, because Clear only erases pixels that have
        // already been drawn.
        p1.drawRoundRect(
            color = backgroundColor,
            topLeft = Offset(0f, trackYOffset),
            size = Size(trackHeight, trackWidth),
            cornerRadius = CornerRadius(20f, 20f)
        )
        // Clears the selected range out of the dimmed track
        p1.drawRoundRect(
            color = Color2.cutoutColor,
            topLeft = Offset(startFloat.toFloat(), trackYOffset + thumbRadius),
            size = Size(endFloat.toFloat(), trackWidth - 2 * thumbRadius),
            cornerRadius = CornerRadius(20f, 20f),
            blendMode = BlendMode.Clear
        )

        // The stroke is 10 dp wide but never wider than half the selection. For example, at 3x
        // density the 30 px stroke shrinks to 6 px for a 12 px selection.
        val dashLength =
            with(p1) { 10.dp.toPx() }.let {
                val half = (endFloat / 2).toFloat()
                if (it > half) half else it
            }

        val borderStroke = Stroke(
            width = dashLength,
            cap = StrokeCap.Round
        )

        p1.drawRoundRect(
            color = AppTheme.getThemeStyle().accentColor,
            topLeft = Offset(startFloat.toFloat(), trackYOffset + thumbRadius),
            size = Size(endFloat.toFloat(), trackWidth - 2 * thumbRadius),
            cornerRadius = CornerRadius(20f, 20f),
            style = borderStroke
        )
    }

}
