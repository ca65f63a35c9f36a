/*
 * Moves a fixed-length window along a range as the user drags horizontally. Each drag event is
 * consumed, and its pixel movement is scaled to range units by the content width. The result is
 * added to the start, clamped so the whole window stays inside the range, and the end is set to
 * start plus window size. Both values are then reported multiplied by 1000 and truncated to Int.
 */
package app.editor.slider

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

internal class RangeDragHandler2(
    private val scope: PointerInputScope,
    private val thumbPadding: Float,
    private val totalRange: Double,
    private val windowSize: Double,
    private val onRangeChanged: (Int, Int) -> Unit,
    private val startState: MutableDoubleState,
    private val endState: MutableDoubleState,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        // Padding is removed from both sides, so thumb travel across the remaining width spans the
        // full range.
        val contentWidth = (scope.size.width.toInt() - thumbPadding * 2).toDouble()
        // Range units per pixel: with totalRange 60 and content width 300, each pixel is 0.2.
        val twoSeconds = totalRange / contentWidth
        if (abs(dragAmount.x) > 0f) {
            val deltaSec = dragAmount.x * twoSeconds
            val maxStart = totalRange - windowSize
            // With total 60 and window 10, maxStart is 50, so a start of 48 moved by 3 clamps to
            // 50 and the end becomes 60.
            val newStart = (startState.doubleValue + deltaSec).coerceIn(0.0, maxStart)
            startState.doubleValue = newStart
            endState.doubleValue = newStart + windowSize
            onRangeChanged(
                (startState.doubleValue * 1000).toInt(),
                (endState.doubleValue * 1000).toInt(),
            )
        }
    }
}
