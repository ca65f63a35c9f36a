/*
 * Moves the comparison split by a horizontal drag delta and consumes each change so it is not
 * handled again.
 */
package app.talnedor.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize

class DragChangeHandler(
    private val fractionState: MutableFloatState,
    private val sizeState: MutableState<IntSize>,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        val handleX = fractionState.floatValue * sizeState.value.width
        // The delta is added in pixels and then divided by the width again. For example, width
        // 400, fraction 0.5 and a drag of +40 give 240 / 400 = 0.6, which is then clamped to
        // 0.1..0.9.
        fractionState.floatValue = ((dragAmount.x + handleX) / sizeState.value.width).coerceIn(0.1f, 0.9f)
    }
}
