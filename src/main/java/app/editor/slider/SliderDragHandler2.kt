/*
 * Maps each horizontal drag delta to a change of start, end or both on a 0..valueRange scale, with
 * the width minus two thumb radii as the pixel length. reversedState moves only the start, and
 * isEndDragging moves only the end. Otherwise the whole range shifts and keeps its length. After
 * each horizontal move, both values are reported in truncated milliseconds, so 1.2345 becomes
 * 1234.
 */
package app.editor.slider

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

class SliderDragHandler2(
    private val layoutCoords: PointerInputScope,
    private val thumbRadius: Float,
    private val valueRange: Double,
    private val onValueChange: (Int, Int) -> Unit,
    private val reversedState: MutableState<Boolean>,
    private val startValue: MutableDoubleState,
    private val endValue: MutableDoubleState,
    private val isEndDragging: MutableState<Boolean>,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(
        change: PointerInputChange,
        offset: Offset,
    ) {
        change.consume()
        val scale: Double = valueRange / (layoutCoords.size.width - 2f * thumbRadius).toDouble()
        if (abs(x = offset.x) > 0f) {
            val delta: Double = offset.x.toDouble() * scale
            if (reversedState.value) {
                startValue.doubleValue = (startValue.doubleValue + delta).coerceIn(0.0, maxOf((0.0), endValue.doubleValue - 2.0))
            } else if (isEndDragging.value) {
                // The end can't come within 2.0 of the start. With valueRange 10, start 3 and end
                // 6, a delta of -5 leaves the end at 5, not 1.
                endValue.doubleValue = (endValue.doubleValue + delta).coerceIn(minOf((valueRange), startValue.doubleValue + 2.0), (valueRange))
            } else {
                val diff: Double = (endValue.doubleValue - startValue.doubleValue)
                val newStart: Double = (startValue.doubleValue + delta).coerceIn(0.0, (valueRange - diff))
                startValue.doubleValue = newStart
                endValue.doubleValue = newStart + diff
            }
            onValueChange(
                (startValue.doubleValue * 1000).toInt(),
                (endValue.doubleValue * 1000).toInt()
            )
        }
    }
}
