/*
 * Draws two white vertical ticks, 16.dp tall and 3.dp thick, at the left and right edges of the
 * selected span. Both ticks are centred on half the canvas height and then pushed down by
 * tickWidth.
 */
package app.editor.slider

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

class TickDrawer2(
    private val canvasHeight: Float,
    private val valueOffset: Double,
    private val tickWidth: Float,
    private val tickSpacing: Double,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val centerPixels: Float = canvasHeight / 2f
        val tickHeight: Float = with(drawScope) { 16.dp.toPx() }
        val tickGap: Float = with(drawScope) { 3.dp.toPx() }
        // With a canvas height of 100, 16.dp as 44 px and tickWidth 22, the line runs from y 50 to
        // 94.
        drawScope.drawLine(
            color = ColorPalette.White,
            start = Offset(
                x = valueOffset.toFloat(),
                y = centerPixels - tickHeight / 2f + tickWidth
            ),
            end = Offset(
                x = valueOffset.toFloat(),
                y = centerPixels + tickHeight / 2f + tickWidth
            ),
            strokeWidth = tickGap
        )
        // valueOffset plus the span width gives the x of the right edge.
        val nextTickX: Double = valueOffset + tickSpacing
        drawScope.drawLine(
            color = ColorPalette.White,
            start = Offset(
                x = nextTickX.toFloat(),
                y = centerPixels - tickHeight / 2f + tickWidth
            ),
            end = Offset(
                x = nextTickX.toFloat(),
                y = centerPixels + tickHeight / 2f + tickWidth
            ),
            strokeWidth = tickGap
        )
    }
}
