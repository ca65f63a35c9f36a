package app.editor.panel

import android.graphics.PointF
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.talnedor.ui2.DrawTool
import app.talnedor.ui2.Stroke

/** A tap on the manual canvas: a one-point stroke (a dot) in the canvas's coordinates. */
class DrawGestureHandler(
    private val onStrokeStart: () -> Unit,
    private val onStrokeComplete: (Stroke) -> Unit,
    private val strokeWidth: Float,
    private val tool: DrawTool,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        detectTapGestures(onTap = { offset ->
            onStrokeStart()
            onStrokeComplete(Stroke(listOf(PointF(offset.x, offset.y)), strokeWidth, tool, size.width, size.height))
        })
    }
}
