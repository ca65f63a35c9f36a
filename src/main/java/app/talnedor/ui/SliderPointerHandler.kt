/*
 * A suspending pointer-input block runs a drag detector over the comparison canvas. It passes both
 * shared states to a DragChangeHandler, which rewrites the split fraction on each drag step.
 */
package app.talnedor.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

/**
 * Handles slider drag gesture to adjust the split fraction.
 */
class SliderPointerHandler(
    private val fractionState: MutableFloatState,
    private val sizeState: MutableState<IntSize>,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // detectDragGestures suspends while pointer input is active, so this one call handles
        // every drag in turn.
        scope.detectDragGestures(onDrag = DragChangeHandler(fractionState, sizeState))
    }
}
