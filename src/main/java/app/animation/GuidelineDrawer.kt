/*
 * Draws guide lines across a Compose draw area: a vertical one at a fixed x spanning the full
 * height and a horizontal one at a fixed y spanning the full width, each only when its flag is
 * set.
 */
package app.animation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws a vertical and/or a horizontal guide line across the whole draw area.
 */
internal class GuidelineDrawer(
    private val strokeWidth: Dp,
    private val drawVerticalGuide: Boolean,
    private val guideColor: Color,
    private val verticalGuideX: Float,
    private val drawHorizontalGuide: Boolean,
    private val horizontalGuideY: Float
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Dp is turned into pixels through the draw scope's density, so both lines get the same
        // on-screen thickness.
        val stroke = with(drawScope) { strokeWidth.toPx() }

        if (drawVerticalGuide) {
            drawScope.drawLine(
                guideColor,
                Offset(verticalGuideX, 0f),
                Offset(verticalGuideX, drawScope.size.height),
                stroke
            )
        }

        if (drawHorizontalGuide) {
            drawScope.drawLine(
                guideColor,
                Offset(0f, horizontalGuideY),
                Offset(drawScope.size.width, horizontalGuideY),
                stroke
            )
        }
    }
}
