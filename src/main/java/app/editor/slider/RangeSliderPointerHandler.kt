/*
 * Installs drag detection on a pointer scope. Drag movements go to a RangeDragHandler2 that writes
 * the same start and end states this handler holds. When a drag ends, a PairValueAction built from
 * onDragChanged and those states is invoked.
 */
package app.editor.slider

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class RangeSliderPointerHandler(
    private val onDragChanged: (Double, Double) -> Unit,
    private val startState: MutableDoubleState,
    private val endState: MutableDoubleState,
    private val thumbPadding: Float,
    private val rangeLength: Double,
    private val windowLength: Double,
    private val onRangeChanged: (Int, Int) -> Unit,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        detectDragGestures(
            onDragEnd = { PairValueAction(onDragChanged, startState, endState).invoke() },
            onDrag = RangeDragHandler2(
                scope = this,
                thumbPadding = thumbPadding,
                totalRange = rangeLength,
                windowSize = windowLength,
                onRangeChanged = onRangeChanged,
                startState = startState,
                endState = endState,
            ),
        )
    }
}
