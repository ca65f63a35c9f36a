/*
 * Turns horizontal drag deltas into changes of a start and an end position on a 0..maxProgress
 * scale. When swipe is set, only the start moves. When isDraggingState is set, only the end moves.
 * When neither is set, the whole range shifts and keeps its length. Each call reports the result
 * twice: as truncated milliseconds, but only when x moved, and always as values rounded by
 * UiUtils.roundToThreeDecimals with a false flag.
 */
package app.editor.slider

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.util.UiUtils
import kotlin.math.abs

class RangeSliderDragHandler(
    private val layoutCoords: PointerInputScope,
    private val thumbWidth: Float,
    private val maxProgress: Double,
    private val onValueChangeMillis: (Int, Int) -> Unit,
    private val onValueChange: (Boolean, Double, Double) -> Unit,
    private val swipe: MutableState<Boolean>,
    private val startProgress: MutableDoubleState,
    private val endProgress: MutableDoubleState,
    private val isDraggingState: MutableState<Boolean>,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        val maxOffsetPx: Double = (layoutCoords.size.width - 2f * thumbWidth).toDouble()
        // Converts pixels to value units over the width minus one thumb width on each side. A 1000
        // px input with 50 px thumbs leaves 900 px, so maxProgress 9.0 makes each pixel 0.01 and a
        // 30 px drag 0.3.
        val offsetScale: Double = maxProgress / maxOffsetPx
        if (abs(x = dragAmount.x) > 0f) {
            val newOffset: Double = dragAmount.x.toDouble() * offsetScale
            if (swipe.value) {
                startProgress.doubleValue = (startProgress.doubleValue + newOffset).coerceIn(0.0, maxOf((0.0), endProgress.doubleValue - 0.1))
            } else if (isDraggingState.value) {
                endProgress.doubleValue = (endProgress.doubleValue + newOffset).coerceIn(minOf((maxProgress), startProgress.doubleValue + 0.1), (maxProgress))
            } else {
                val currentDiff: Double = endProgress.doubleValue - startProgress.doubleValue
                val clampedOffset: Double = (startProgress.doubleValue + newOffset).coerceIn(0.0, (maxProgress - currentDiff))
                startProgress.doubleValue = clampedOffset
                endProgress.doubleValue = clampedOffset + currentDiff
            }
            
            onValueChangeMillis(
                (startProgress.doubleValue * 1000).toInt(),
                (endProgress.doubleValue * 1000).toInt()
            )
        }
        onValueChange(
            false,
            UiUtils.roundToThreeDecimals(startProgress.doubleValue),
            UiUtils.roundToThreeDecimals(endProgress.doubleValue)
        )
    }
}
