/*
 * Records one drawn stroke as its points, brush size and tool.
 */
package app.imageeditor

import android.graphics.PointF

/**
 * The size is stored per stroke, so later brush-size changes leave it unchanged.
 */
data class Stroke(
    val points: List<PointF>,
    val brushSize: Float,
    val tool: BrushTool,
)
