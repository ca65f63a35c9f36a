/*
 * Turns drag gestures into brush strokes. Start, move and end callbacks share the same size, path,
 * points and counter states, so a stroke is built step by step and then handed to
 * onStrokeComplete.
 */
package app.talnedor.ui

import android.graphics.PointF
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerInputScope
import app.imageeditor.BrushTool
import app.imageeditor.Stroke

/** Pointer input handler that records brush strokes from drag gestures. */
class StrokeInputHandler(
    private val sizeState: MutableState<Size>,
    private val pathState: MutableState<Path?>,
    private val pointsState: MutableState<List<PointF>>,
    private val counterState: MutableIntState,
    private val strokeWidth: Float,
    private val tool: BrushTool,
    private val onStrokeComplete: (Stroke) -> Unit
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Width and tool are fixed for each handler instance, so changing them needs a new
        // handler. The move step extends the stroke only once the measured canvas size is
        // non-zero.
        scope.detectDragGestures(
            onDragStart = DragStartLambda(sizeState, pathState, pointsState, counterState),
            onDragEnd = DragEndLambda(strokeWidth, tool, onStrokeComplete, pointsState, pathState, counterState),
            onDrag = BrushLambda(sizeState, pathState, pointsState, counterState)
        )
        return
    }
}
