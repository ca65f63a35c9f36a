/*
 * Turns drag gestures into Strokes through a points list shared with the caller. A drag start
 * calls onStrokeStart and adds the first point, and each move appends one. The end emits a Stroke
 * only when more than one point was gathered, and both end and cancel clear the list.
 */
package app.editor.panel

import android.graphics.PointF
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import app.talnedor.ui2.DrawTool
import app.talnedor.ui2.Stroke

class StrokePointerHandler(
    private val onStrokeStart: () -> Unit,
    private val points: SnapshotStateList<PointF>,
    private val onStrokeComplete: (Stroke) -> Unit,
    private val strokeWidth: Float,
    private val tool: DrawTool,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        detectDragGestures(
            onDragStart = { offset ->
                onStrokeStart()
                points.add(PointF(offset.x, offset.y))
            },
            onDragEnd = {
                if (points.size > 1) {
                    // The copy made by toList survives the clear below, and the input area's width
                    // and height go with it.
                    onStrokeComplete(Stroke(points.toList(), strokeWidth, tool, size.width, size.height))
                }
                points.clear()
            },
            onDragCancel = {
                points.clear()
            },
            onDrag = { change, _ ->
                val pos = change.position
                points.add(PointF(pos.x, pos.y))
            },
        )
    }
}
