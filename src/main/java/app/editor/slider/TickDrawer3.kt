/*
 * Draws two white vertical ticks that mark the selection's edges, one at startX and one at startX
 * plus tickSpacing.
 */
package app.editor.slider

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

class TickDrawer3(
     val trackSize: Float,

     val startX :  Double,
     val offset : Float,
     val tickSpacing  :  Double
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
         val trackRadius = trackSize / 2
        val tickLength = with(p1) { 16.dp.toPx() }
        val tickWidth = with(p1) { 3.dp.toPx() }
        val tickColor = ColorPalette.White
        // Each tick is 16 dp long, centred on half of trackSize and shifted down by offset. For
        // example, trackSize 120, offset 8 and a 32 px length give a tick from 52 to 84.
        val tickTop = trackRadius - tickLength / 2 + offset
        val tickBottom = trackRadius + tickLength / 2 + offset

        p1.drawLine(
            color = tickColor,
            start = Offset(startX.toFloat(), tickTop),
            end = Offset(startX.toFloat(), tickBottom),
            strokeWidth = tickWidth
        )

        // The caller passes the selection width as tickSpacing, so this is the right edge.
        val endX = (startX + tickSpacing).toFloat()
        p1.drawLine(
            color = tickColor,
            start = Offset(endX, tickTop),
            end = Offset(endX, tickBottom),
            strokeWidth = tickWidth
        )
    }
}
