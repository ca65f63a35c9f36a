/*
 * Drag-start handler for the range slider. It picks which thumb the gesture will move and stores
 * that choice in the wasNearStart ref, which DragChangeLambda reads on every later move. It then
 * applies the start position at once, so the chosen thumb jumps to the touch before any movement.
 */
package app.colorpicker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.compose.FloatRange
import app.compose.RangeValue
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class DragDirectionLambda(
    val wasNearStart: Ref.BooleanRef,
    val scope: PointerInputScope,
    val horizontalPadding: Float,
    val range: RangeValue,
    val thumbWidth: Float,
    val rangeState: MutableState<FloatRange>,
    val callbackState: MutableState<(RangeValue) -> Unit>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val computedValue = RangeSliderPointerHandler.computeValueAt(scope, horizontalPadding, range, thumbWidth, offset.x)
        val r = rangeState.value
        val rangeStart = r.start.toFloat()
        val rangeEnd = r.endInclusive.toFloat()
        
        // Pick the thumb closest to the touch; on equal thumbs, the side of the touch decides
        val isNearStart = if (rangeStart == rangeEnd) {
            // With both thumbs at 0.5, a touch mapping to 0.3 picks the start thumb, and one
            // mapping to 0.7 picks the end thumb.
            computedValue <= r.start.toFloat()
        } else {
            val distToStart = abs(computedValue - r.start.toFloat())
            val distToEnd = abs(computedValue - r.endInclusive.toFloat())
            // A tie goes to the start thumb. With thumbs at 0.2 and 0.6, a touch at 0.4 is 0.2
            // from each, so the start thumb moves.
            distToStart <= distToEnd
        }
        // This must be set before the call below, which reads it to choose the thumb.
        wasNearStart.element = isNearStart
        RangeSliderPointerHandler.notifyRangeChanged(wasNearStart, scope, horizontalPadding, range, thumbWidth, rangeState, callbackState, offset.x)
    }
}
