package app.talnedor.ui2

import android.graphics.PointF

/** A manual mask stroke in frame pixels, with the brush size and tool it was drawn with. */
data class Stroke(
    val points: List<PointF>,
    val brushSize: Float,
    val tool: DrawTool,
)
