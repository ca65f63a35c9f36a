/*
 * Pointer input for a two-thumb range slider. Drag start runs DragDirectionLambda to pick a thumb,
 * and each drag move runs DragChangeLambda. Both share one wasNearStart flag and call
 * notifyRangeChanged. That function maps x to a value with computeValueAt, clamps it against the
 * other thumb, and reports the new RangeValue through the callback in onRangeChange. rangeState is
 * only read here; it moves only if that callback updates it.
 */
package app.colorpicker

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.compose.FloatRange
import app.compose.RangeValue
import kotlin.jvm.internal.Ref

class RangeSliderPointerHandler(
    val horizontalPadding: Float,
    val range: RangeValue,
    val thumbWidth: Float,
    val rangeState: MutableState<FloatRange>,
    val onRangeChange: MutableState<(RangeValue) -> Unit>
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        // One flag per pointer-input run. It starts true, so the start thumb is the default until
        // a drag start picks a thumb.
        val wasNearStart = Ref.BooleanRef()
        wasNearStart.element = true
        
        // Suspends and keeps handling drags until the pointer-input coroutine is cancelled.
        detectDragGestures(
            onDragStart = DragDirectionLambda(wasNearStart, this, horizontalPadding, range, thumbWidth, rangeState, onRangeChange),
            onDrag = DragChangeLambda(wasNearStart, this, horizontalPadding, range, thumbWidth, rangeState, onRangeChange)
        )
    }

    companion object {
        /**
         * The callback is read from its state on every call, so a replaced callback takes effect
         * mid-drag.
         */
        fun notifyRangeChanged(
            wasNearStart: Ref.BooleanRef, 
            scope: PointerInputScope, 
            horizontalPadding: Float, 
            range: RangeValue, 
            thumbWidth: Float,
            rangeState: MutableState<FloatRange>, 
            callbackState: MutableState<(RangeValue) -> Unit>, 
            xOffset: Float
        ) {
            val computedValue = computeValueAt(scope, horizontalPadding, range, thumbWidth, xOffset)
            val r = rangeState.value
            // The dragged thumb may not pass the other one
            val newRange = if (wasNearStart.element) {
                val endVal = r.endInclusive.toFloat()
                // If the end thumb sits at 0.6 and the drag maps to 0.8, the start thumb stops at
                // 0.6.
                val constrainedStart = if (computedValue > endVal) endVal else computedValue
                RangeValue(constrainedStart, endVal)
            } else {
                val startVal = r.start.toFloat()
                // If the start thumb sits at 0.3 and the drag maps to 0.1, the end thumb stops at
                // 0.3.
                val constrainedEnd = if (computedValue < startVal) startVal else computedValue
                RangeValue(startVal, constrainedEnd)
            }
            callbackState.value.invoke(newRange)
        }

        /**
         * Maps x to a value. Width 300, padding 10 and x 150 give ratio 140 / 280 = 0.5, so the
         * result lies halfway from range.start to range.endInclusive.
         */
        fun computeValueAt(scope: PointerInputScope, horizontalPadding: Float, range: RangeValue, thumbWidth: Float, xOffset: Float): Float {
            val rawWidth = scope.size.width - horizontalPadding * 2f
            // This floor keeps the divisor positive. Width 20 with padding 10 leaves 0, which
            // becomes 1.
            val trackWidth = if (rawWidth < 1.0f) 1.0f else rawWidth
            // Touches inside the padding, or past either end, clamp to the range's ends.
            val ratio = ((xOffset - horizontalPadding) / trackWidth).coerceIn(0.0f, 1.0f)
            return ratio * (range.endInclusive - range.start) + range.start
        }
    }
}
