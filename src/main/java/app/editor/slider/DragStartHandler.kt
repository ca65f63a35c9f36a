package app.editor.slider

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

/**
 * A drag on the range slider begins: a press within a thumb's width of the start or the end thumb
 * takes that thumb (the nearer one when both are close); anywhere else neither is taken, and the
 * drag moves the whole window (RangeDragHandler).
 */
class DragStartHandler(
    private val scope: PointerInputScope,
    private val thumbSize: Float,
    private val maxValue: Double,
    private val startValueState: MutableDoubleState,
    private val endValueState: MutableDoubleState,
    private val isStartDraggingState: MutableState<Boolean>,
    private val isEndDraggingState: MutableState<Boolean>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // The same mapping CanvasDrawer draws with: the track lies between the thumb insets.
        val trackWidth = scope.size.width - 2 * thumbSize
        val startX = (startValueState.doubleValue / maxValue * trackWidth + thumbSize).toFloat()
        val endX = (endValueState.doubleValue / maxValue * trackWidth + thumbSize).toFloat()
        val toStart = abs(offset.x - startX)
        val toEnd = abs(offset.x - endX)
        isStartDraggingState.value = toStart <= thumbSize * 2 && toStart <= toEnd
        isEndDraggingState.value = !isStartDraggingState.value && toEnd <= thumbSize * 2
    }
}
