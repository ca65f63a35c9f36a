/*
 * Drag-move handler for the two-thumb range slider. It consumes each pointer change, then passes
 * the pointer's x to notifyRangeChanged. That call moves whichever thumb the shared wasNearStart
 * flag holds, as set by DragDirectionLambda when the drag started.
 */
package app.colorpicker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.compose.FloatRange
import app.compose.RangeValue
import kotlin.jvm.internal.Ref

class DragChangeLambda(
    val wasNearStart: Ref.BooleanRef,
    val scope: PointerInputScope,
    val horizontalPadding: Float,
    val range: RangeValue,
    val thumbWidth: Float,
    val rangeState: MutableState<FloatRange>,
    val callbackState: MutableState<(RangeValue) -> Unit>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        // Consuming stops other pointer handlers in the chain from acting on the same movement.
        change.consume()
        RangeSliderPointerHandler.notifyRangeChanged(wasNearStart, scope, horizontalPadding, range, thumbWidth, rangeState, callbackState, change.position.x)
    }
}
