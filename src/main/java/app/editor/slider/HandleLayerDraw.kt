/*
 * Paints the slider handle in three passes: a half-transparent background over the full width and
 * height, a white rounded rectangle for the selection, and an accent outline over that same
 * rectangle. The selection starts at startX, takes endX as its width and is inset by thumbHeightPx
 * at top and bottom.
 */
package app.editor.slider

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

internal class HandleLayerDraw(
    private val width: Float,
    private val height: Float,
    private val startX: Double,
    private val thumbHeightPx: Float,
    private val endX: Double,
) : Function1<DrawScope, kotlin.Unit> {
    override fun invoke(p1: DrawScope): kotlin.Unit {
        val drawScope = p1
        val greyColor = AppTheme.themeStyle.sliderBackground.copy(alpha = 0.5f)
        // zero for any finite height
        val yOffset = ((height - height) / 2f)
        // The corner radius of 20 is in pixels, not dp.
        drawScope.drawRoundRect(
            color = greyColor,
            topLeft = androidx.compose.ui.geometry.Offset(0f, yOffset),
            size = androidx.compose.ui.geometry.Size(width, height),
            cornerRadius = androidx.compose.ui.geometry.CornerRadius(20f)
        )
        val selectedColor = Color.White
        // With height 132 and thumbHeightPx 24, the selection is 84px tall and starts at y 24.
        drawScope.drawRoundRect(
            color = selectedColor,
            topLeft = androidx.compose.ui.geometry.Offset(
                startX.toFloat(),
                (yOffset + thumbHeightPx)
            ),
            size = androidx.compose.ui.geometry.Size(
                endX.toFloat(),
                (height - 2 * thumbHeightPx)
            ),
            cornerRadius = androidx.compose.ui.geometry.CornerRadius(20f)
        )
        val thicknessPx = with(drawScope) { 10.dp.toPx() }
        // The stroke is capped at half the selection width: 10dp is 30px at 3x density, so a 40px
        // wide selection gets a 20px stroke.
        val safeThickness = if (thicknessPx > (endX / 2).toFloat()) (endX / 2).toFloat() else thicknessPx
        drawScope.drawRoundRect(
            color = AppTheme.themeStyle.accent,
            topLeft = androidx.compose.ui.geometry.Offset(
                startX.toFloat(),
                (yOffset + thumbHeightPx)
            ),
            size = androidx.compose.ui.geometry.Size(
                endX.toFloat(),
                (height - 2 * thumbHeightPx)
            ),
            cornerRadius = androidx.compose.ui.geometry.CornerRadius(20f),
            style = Stroke(
                width = safeThickness,
                cap = StrokeCap.Round
            )
        )
        return kotlin.Unit
    }
}
