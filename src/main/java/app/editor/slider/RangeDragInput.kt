/*
 * Runs the slider's gesture loop inside pointerInput. It wires a start handler, an end handler and
 * the per-move handler to one drag detector and shares the same value states with each. The start
 * handler receives the dragging flags that the move handler later reads to decide which end moves.
 */
package app.editor.slider

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class RangeDragInput(
    private val thumbSize: Float,
    private val maxValue: Double,
    private val startValueState: MutableDoubleState,
    private val endValueState: MutableDoubleState,
    private val isStartDraggingState: MutableState<Boolean>,
    private val isEndDraggingState: MutableState<Boolean>,
    private val onValueChangeCallback: (Boolean, Double, Double) -> Unit,
    private val onMillisChangeCallback: (Int, Int) -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        // Mind the callback order here: onMillisChangeCallback fills the move handler's (Int, Int)
        // slot and onValueChangeCallback fills its (Boolean, Double, Double) slot. The end handler
        // gets only onValueChangeCallback.
        detectDragGestures(
            onDragStart =
                DragStartHandler(
                    this,
                    thumbSize,
                    maxValue,
                    startValueState,
                    endValueState,
                    isStartDraggingState,
                    isEndDraggingState,
                ),
            onDragEnd = DragEndHandler(onValueChangeCallback, startValueState, endValueState),
            onDrag =
                RangeDragHandler(
                    this,
                    thumbSize,
                    maxValue,
                    onMillisChangeCallback,
                    onValueChangeCallback,
                    isStartDraggingState,
                    startValueState,
                    endValueState,
                    isEndDraggingState,
                ),
        )
    }
}
