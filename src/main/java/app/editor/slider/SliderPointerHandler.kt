/*
 * Runs the slider's gesture loop for one pointerInput block, wiring SliderDragHandler as the
 * per-move callback and DragStartHandler as the drag-start callback, with canvasWidthPx supplied
 * as their thumb radius and thumb size. detectDragGestures suspends until the block is cancelled.
 */
package app.editor.slider

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class SliderPointerHandler(
    private val canvasWidthPx: Float,
    private val maxValue: Double,
    private val startValue: MutableDoubleState,
    private val endValue: MutableDoubleState,
    private val isDraggingStart: MutableState<Boolean>,
    private val isDraggingEnd: MutableState<Boolean>,
    private val onValueChange: (Boolean, Double, Double) -> Unit,
    private val onValueChangeMillis: (Int, Int) -> Unit
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        val dragLambda = SliderDragHandler(
            this,
            canvasWidthPx,
            maxValue,
            onValueChangeMillis,
            onValueChange,
            isDraggingStart,
            startValue,
            endValue,
            isDraggingEnd,
        )
        val onDownLambda = DragStartHandler(
            scope = this,
            startValueState = startValue,
            endValueState = endValue,
            isStartDraggingState = isDraggingStart,
            isEndDraggingState = isDraggingEnd,
            thumbSize = canvasWidthPx,
            maxValue = maxValue,
        )
        // When a drag ends, the values go out unrounded with the flag true, marking the final
        // result; cancelled drags use the default no-op and send no final call.
        detectDragGestures(
            onDragStart = onDownLambda,
            onDragEnd = {
                onValueChange(true, startValue.doubleValue, endValue.doubleValue)
            },
            onDrag = dragLambda
        )
    }

}
