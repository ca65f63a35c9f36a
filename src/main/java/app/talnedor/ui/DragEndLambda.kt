package app.talnedor.ui

import android.graphics.PointF
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Path
import app.imageeditor.BrushTool
import app.imageeditor.Stroke

/** A drag ends: its points become a stroke of the tool and width, and the canvas starts afresh. */
class DragEndLambda(
    private val strokeWidth: Float,
    private val tool: BrushTool,
    private val onStrokeComplete: (Stroke) -> Unit,
    private val pointsState: MutableState<List<PointF>>,
    private val pathState: MutableState<Path?>,
    private val counterState: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        val points = pointsState.value
        if (points.isNotEmpty()) onStrokeComplete(Stroke(points, strokeWidth, tool))
        pointsState.value = emptyList()
        pathState.value = null
        counterState.intValue = counterState.intValue + 1
    }
}
