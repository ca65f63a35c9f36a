/*
 * Draws two white vertical guide lines, 16dp tall and 3dp wide, one at startX and one at startX
 * plus endX, so endX acts as a width measured from startX rather than as a position. Both lines
 * are centred on half the height and shifted down by thumbHeightPx.
 */
package app.editor.slider

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

internal class GuideLineDraw(
    private val height: Float,
    private val startX: Double,
    private val thumbHeightPx: Float,
    private val endX: Double,
) : Function1<DrawScope, kotlin.Unit> {
    override fun invoke(p1: DrawScope): kotlin.Unit {
        val drawScope = p1
        // With height 132, a 48px line and thumbHeightPx 24, each line runs from y 66 to y 114.
        val yOffsetForThumbs = (height / 2f)
        val lineHeight = with(drawScope) { 16.dp.toPx() }
        val lineWidth = with(drawScope) { 3.dp.toPx() }
        val thumbColor = ColorPalette.White
        drawScope.drawLine(
            color = thumbColor,
            start = androidx.compose.ui.geometry.Offset(
                startX.toFloat(),
                yOffsetForThumbs - lineHeight / 2 + thumbHeightPx
            ),
            end = androidx.compose.ui.geometry.Offset(
                startX.toFloat(),
                yOffsetForThumbs + lineHeight / 2 + thumbHeightPx
            ),
            strokeWidth = lineWidth
        )
        // With startX 40 and endX 100, this line sits at x 140.
        drawScope.drawLine(
            color = thumbColor,
            start = androidx.compose.ui.geometry.Offset(
                (startX + endX).toFloat(),
                yOffsetForThumbs - lineHeight / 2 + thumbHeightPx
            ),
            end = androidx.compose.ui.geometry.Offset(
                (startX + endX).toFloat(),
                yOffsetForThumbs + lineHeight / 2 + thumbHeightPx
            ),
            strokeWidth = lineWidth
        )
        return kotlin.Unit
    }
}
