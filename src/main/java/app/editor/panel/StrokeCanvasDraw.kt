package app.editor.panel

import android.graphics.PointF
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.talnedor.ui2.DrawTool
import app.talnedor.ui2.Stroke

/**
 * Draws the manual canvas: the committed strokes in [primaryColor], the active ones in
 * [secondaryColor], and the stroke being dragged in the colour of its tool.
 */
class StrokeCanvasDraw(
    private val committedStrokes: List<Stroke>,
    private val activeStrokes: List<Stroke>,
    private val currentPath: List<PointF>,
    private val strokeWidth: Float,
    private val tool: DrawTool,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        committedStrokes.forEach { drawStrokePath(scope, it.points, it.brushSize, primaryColor) }
        activeStrokes.forEach { drawStrokePath(scope, it.points, it.brushSize, secondaryColor) }
        drawStrokePath(scope, currentPath, strokeWidth, if (tool == DrawTool.BRUSH) primaryColor else secondaryColor)
    }
}
