/*
 * Draws the selection window in three passes: a rounded half-transparent overlay over the whole
 * canvas, a cleared rectangle over the selected span, and a stroked outline of that same span.
 * valueOffset is the span's left x and tickSpacing is its width, while thumbWidth insets the span
 * from the top and bottom.
 */
package app.editor.slider

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

class ThumbDrawer(
    private val canvasHeight: Float,
    private val canvasWidth: Float,
    private val valueOffset: Double,
    private val thumbWidth: Float,
    private val tickSpacing: Double,
) : (DrawScope) -> Unit {

    // Dims the whole track, clears the selected range out of it, then outlines that range.
    override fun invoke(drawScope: DrawScope) {
        // The y term always evaluates to 0, so the overlay starts at the top and fills the canvas.
        // Corner radii here and below are 20 px, not dp.
        drawScope.drawRoundRect(
            color = AppTheme.getThemeStyle().overlayColor.copy(alpha = 0.5f),
            topLeft = Offset(
                x = 0f,
                y = (canvasHeight - canvasHeight) / 2f
            ),
            size = Size(
                width = canvasWidth,
                height = canvasHeight
            ),
            cornerRadius = CornerRadius(
                x = 20f,
                y = 20f
            )
        )
        // A transparent colour with BlendMode.Clear erases pixels already drawn to this target,
        // which opens the overlay where the selection lies.
        drawScope.drawRoundRect(
            color = Color.Transparent,
            topLeft = Offset(
                x = valueOffset.toFloat(),
                y = (canvasHeight - canvasHeight) / 2f + thumbWidth
            ),
            size = Size(
                width = tickSpacing.toFloat(),
                height = canvasHeight - 2f * thumbWidth
            ),
            cornerRadius = CornerRadius(
                x = 20f,
                y = 20f
            ),
            blendMode = BlendMode.Clear
        )
        val strokeWidth: Float = with(drawScope) { 10.dp.toPx() }
        // A stroke is centred on the outline, so capping its width at half the span keeps the left
        // and right sides from meeting. With 10.dp at 27.5 px and a 30 px span, the stroke is 15
        // px.
        val maxStrokeWidth: Float = (tickSpacing / 2).toFloat()
        drawScope.drawRoundRect(
            color = AppTheme.getThemeStyle().strokeColor,
            topLeft = Offset(
                x = valueOffset.toFloat(),
                y = (canvasHeight - canvasHeight) / 2f + thumbWidth
            ),
            size = Size(
                width = tickSpacing.toFloat(),
                height = canvasHeight - 2f * thumbWidth
            ),
            cornerRadius = CornerRadius(
                x = 20f,
                y = 20f
            ),
            style = Stroke(
                width = if (strokeWidth > maxStrokeWidth) maxStrokeWidth else strokeWidth,
                cap = StrokeCap.Round
            )
        )
    }
}
