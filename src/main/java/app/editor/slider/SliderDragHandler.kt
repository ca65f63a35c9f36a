/*
 * Turns each drag step into a value change: the horizontal pixel delta is scaled into value units
 * and applied to the start handle, the end handle, or, when neither flag is set, the whole window.
 * After a horizontal move the range goes out in whole milliseconds; every event also reports
 * values rounded to three decimals with the flag false.
 */
package app.editor.slider

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.util.UiUtils
import kotlin.math.abs

class SliderDragHandler(
    private val pointerInputScope: PointerInputScope,
    private val thumbRadius: Float,
    private val maxValue: Double,
    private val onValueChangeMillis: (Int, Int) -> Unit,
    private val onValueChange: (Boolean, Double, Double) -> Unit,
    private val isDraggingStart: MutableState<Boolean>,
    private val startValue: MutableDoubleState,
    private val endValue: MutableDoubleState,
    private val isDraggingEnd: MutableState<Boolean>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(
        change: PointerInputChange,
        dragAmount: Offset
    ) {
        change.consume()
        val widthPx = pointerInputScope.size.width - 2 * thumbRadius
        // Example: width 400, thumbRadius 12 and maxValue 10 give 10 / 376 per pixel, so a 37.6 px
        // drag moves one unit.
        val valuePerPx = maxValue / widthPx.toDouble()
        if (abs(dragAmount.x) > 0f) {
            val deltaVal = dragAmount.x * valuePerPx

            when {
                isDraggingStart.value -> {
                    val newStart = startValue.doubleValue + deltaVal
                    // Handles stay at least 0.1 apart; the floor at zero keeps the upper bound
                    // from dropping below the lower one when end is under 0.1.
                    startValue.doubleValue = newStart.coerceIn(0.0, (endValue.doubleValue - 0.1).coerceAtLeast(0.0))
                }

                isDraggingEnd.value -> {
                    val newEnd = endValue.doubleValue + deltaVal
                    endValue.doubleValue = newEnd.coerceIn((startValue.doubleValue + 0.1).coerceAtMost(maxValue), maxValue)
                }

                else -> {
                    // Moving the window keeps its size: start 2, end 5, maxValue 10 and a +7 delta
                    // clamp start to 7, ending at 10.
                    val selectionSize = (endValue.doubleValue - startValue.doubleValue)
                        .coerceIn(0.0, maxValue.coerceAtLeast(0.0))
                    val newStart = (startValue.doubleValue + deltaVal)
                        .coerceIn(0.0, (maxValue - selectionSize).coerceAtLeast(0.0))
                    startValue.doubleValue = newStart
                    endValue.doubleValue = newStart + selectionSize
                }
            }
            onValueChangeMillis((startValue.doubleValue * 1000).toInt(), (endValue.doubleValue * 1000).toInt())
        }

        onValueChange(false, UiUtils.roundToThreeDecimals(startValue.doubleValue), UiUtils.roundToThreeDecimals(endValue.doubleValue))
    }
}
