/*
 * Handles one drag movement of the range slider. It converts the horizontal pixel change into
 * seconds and moves the start, the end or the whole window, depending on which dragging flag is
 * set. The results go into the shared states and are reported through both callbacks. If neither
 * flag is set, the drag shifts the whole range and keeps its length.
 */
package app.editor.slider

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.util.UiUtils.roundToThreeDecimals
import kotlin.math.abs

class RangeDragHandler(
    private val sliderBounds: PointerInputScope,
    private val thumbSize: Float,
    private val maxValue: Double,
    private val onValueChange: (Int, Int) -> Unit,
    private val onMillisChange: (Boolean, Double, Double) -> Unit,
    private val isStartDragging: MutableState<Boolean>,
    private val startValueState: MutableDoubleState,
    private val endValueState: MutableDoubleState,
    private val isEndDragging: MutableState<Boolean>,
) : (androidx.compose.ui.input.pointer.PointerInputChange, Offset) -> Unit {
    override fun invoke(
        change: androidx.compose.ui.input.pointer.PointerInputChange,
        offset: Offset,
    ) {
        // Consuming the change keeps other pointer handlers from acting on the same move.
        change.consume()
        val trackWidth = sliderBounds.size.width - 2 * thumbSize
        // Seconds per pixel. For example, width 320 and thumbSize 10 leave 300 px; with maxValue
        // 30 each pixel is 0.1 s, so a 15 px drag adds 1.5 s.
        val ratio = maxValue / trackWidth
        val delta = abs(offset.x)
        var startValue = startValueState.doubleValue
        var endValue = endValueState.doubleValue
        // A purely vertical move changes nothing, but the values are still reported below.
        if (delta > 0) {
            val deltaValue = offset.x * ratio
            if (isStartDragging.value) {
                // Keeps the start at least 0.1 s before the end. The zero floor on the upper limit
                // stops the range from inverting when the end is below 0.1.
                startValue =
                    (startValue + deltaValue).coerceIn(0.0, (endValue - 0.1).coerceAtLeast(0.0))
            } else if (isEndDragging.value) {
                // Keeps the end at least 0.1 s after the start, but never past maxValue.
                endValue =
                    (endValue + deltaValue).coerceIn(
                        (startValue + 0.1).coerceAtMost(maxValue),
                        maxValue,
                    )
            } else {
                val range = endValue - startValue
                // Shifts both ends by the same amount and clamps, so the window stays within
                // 0..maxValue with its length unchanged.
                startValue = (startValue + deltaValue).coerceIn(0.0, maxValue - range)
                endValue = startValue + range
            }
            startValueState.doubleValue = startValue
            endValueState.doubleValue = endValue
            // Seconds become whole milliseconds, truncated; for example, 1.2345 becomes 1234.
            onValueChange((startValue * 1000).toInt(), (endValue * 1000).toInt())
        }

        val showInMillis = false
        // Reported on every drag event, with the flag fixed to false and both values rounded to
        // three decimals.
        onMillisChange(
            showInMillis,
            roundToThreeDecimals(startValueState.doubleValue),
            roundToThreeDecimals(endValueState.doubleValue),
        )
    }
}
