package app.talnedor.ui2

import android.graphics.PointF

/**
 * A manual mask stroke with the brush size and tool it was drawn with, in the coordinates of the
 * canvas it was drawn on (canvasWidth by canvasHeight, 0 = frame pixels).
 */
data class Stroke(
    val points: List<PointF>,
    val brushSize: Float,
    val tool: DrawTool,
    val canvasWidth: Int = 0,
    val canvasHeight: Int = 0,
)
