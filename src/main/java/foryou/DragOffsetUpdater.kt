/*
 * Serves as a horizontal drag callback: each pointer change is consumed, and its x delta is added
 * to a shared float state, so vertical movement is ignored.
 */
package foryou

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DragOffsetUpdater(private val offsetState: MutableFloatState) :
    Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(
        change: PointerInputChange,
        offset: Offset
    ) {
        change.consume()
        offsetState.floatValue = offsetState.floatValue + offset.x
    }
}
