/*
 * Runs drag detection for the slider and hands each phase a handler built over the same start,
 * end, reversed and dragging states. DragStartHandler gets the flags that the drag handler later
 * reads to choose which value moves. SliderDragHandler2 updates the values and reports
 * milliseconds during the drag. On release, PairValueActionAlt is built with onValueChange and
 * both states, then invoked.
 */
package app.editor.slider

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class SliderPointerHandler2(
    private val thumbRadius: Float,
    private val valueRange: Double,
    private val startValue: MutableDoubleState,
    private val endValue: MutableDoubleState,
    private val reversedState: MutableState<Boolean>,
    private val isDragging: MutableState<Boolean>,
    private val onValueChange: (Double, Double) -> Unit,
    private val onValueChangeMillis: (Int, Int) -> Unit,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        detectDragGestures(
            onDragStart = DragStartHandler(
                this,
                thumbRadius,
                valueRange,
                startValue,
                endValue,
                reversedState,
                isDragging
            ),
            onDragEnd = { PairValueActionAlt(onValueChange, startValue, endValue).invoke() },
            onDrag = SliderDragHandler2(this, thumbRadius, valueRange, onValueChangeMillis, reversedState, startValue, endValue, isDragging)
        )
    }
}
