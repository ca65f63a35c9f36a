/*
 * Draws two black vertical ticks, 16 dp tall and 3 dp wide, centred on the canvas height and
 * shifted down by isEndOffset: one at centerX and one tickHeight pixels to its right, which the
 * canvas drawer supplies as the selection width.
 */
package app.editor.slider

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

class TickDrawer(
    private val drawHeight: Float,
    private val centerX: Double,
    private val isEndOffset: Float,
    private val tickHeight: Double
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val centerY = drawHeight / 2f
        // Example: at density 2 with a 64 px canvas and zero offset, each tick spans y 16 to 48.
        val tickHeightPx = with(drawScope) { 16.dp.toPx() }
        val tickWidth = with(drawScope) { 3.dp.toPx() }
        val color = ColorPalette.Black
        drawScope.drawLine(
            color,
            Offset(centerX.toFloat(), centerY - tickHeightPx / 2f + isEndOffset),
            Offset(centerX.toFloat(), centerY + tickHeightPx / 2f + isEndOffset),
            tickWidth,
        )
        drawScope.drawLine(
            color,
            Offset((centerX+tickHeight).toFloat(), centerY - tickHeightPx / 2f + isEndOffset),
            Offset((centerX+tickHeight).toFloat(), centerY + tickHeightPx / 2f + isEndOffset),
            tickWidth,
        )
    }
}
