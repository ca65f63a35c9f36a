/*
 * Paints the selection in three passes: a half-transparent track-colored overlay across the
 * canvas, a Clear-blended cutout leaving the selected range unshaded, and an accent stroke around
 * that range, with cutout and border sharing position and size.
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

class HandleDrawer(
    private val canvasHeight: Float,
    private val canvasWidth: Float,
    private val startX: Double,
    private val thumbOffset: Float,
    private val selectionWidth: Double,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val overlayColor = AppTheme.getThemeStyle().trackColor.copy(alpha = 0.5f)
            val half = 2f
            // Subtracting the height from itself gives zero for any finite height, so the overlay
            // starts at the canvas top.
            val topY = (canvasHeight - canvasHeight) / half
            val cornerRadius = CornerRadius(16f, 16f)
            drawRoundRect(
                color = overlayColor,
                topLeft = Offset(0f, topY),
                size = Size(canvasWidth, canvasHeight),
                cornerRadius = cornerRadius
            )
            val left = startX.toFloat()
            // The selection is inset by thumbOffset at top and bottom: a 64 px canvas with offset
            // 16 gives a rectangle from y 16, 32 px tall.
            val top = topY + thumbOffset
            val width = selectionWidth.toFloat()
            // Cut the selected range out of the dimmed overlay.
            drawRoundRect(
                color = Color.Black,
                topLeft = Offset(left, top),
                size = Size(width, canvasHeight - thumbOffset * half),
                cornerRadius = cornerRadius,
                blendMode = BlendMode.Clear
            )
            // Capping the stroke at half the selection width keeps it from overrunning a narrow
            // range: at density 2, 10 dp is 20 px, so a 12 px selection gets a 6 px border.
            val borderWidth = 10.dp.toPx().coerceAtMost((selectionWidth / 2).toFloat())
            drawRoundRect(
                color = AppTheme.getThemeStyle().accentColor,
                topLeft = Offset(left, top),
                size = Size(width, canvasHeight - thumbOffset * half),
                cornerRadius = cornerRadius,
                style = Stroke(width = borderWidth, cap = StrokeCap.Round)
            )
        }
    }
}
