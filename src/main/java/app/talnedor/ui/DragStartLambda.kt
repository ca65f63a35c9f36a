package app.talnedor.ui

import android.graphics.PointF
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path

/** A drag starts a stroke at its first point, once the canvas is measured (points as in BrushLambda). */
class DragStartLambda(
    private val sizeState: MutableState<Size>,
    private val pathState: MutableState<Path?>,
    private val pointsState: MutableState<List<PointF>>,
    private val counterState: MutableIntState,
) : (Offset) -> Unit {
    override fun invoke(start: Offset) {
        val size = sizeState.value
        if (size.width <= 0f || size.height <= 0f) return
        pathState.value = Path().apply { moveTo(start.x, start.y) }
        pointsState.value = listOf(PointF(start.x / size.width, start.y / size.height))
        counterState.intValue = counterState.intValue + 1
    }
}
