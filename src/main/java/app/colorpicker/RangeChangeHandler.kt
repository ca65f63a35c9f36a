/*
 * Turns a slider range into phase durations: the left edge becomes the start duration, and the
 * distance from the right edge to totalWidth becomes the end duration.
 */
package app.colorpicker

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import editor.models.AnimationPhase
import app.util.UiUtils

/** Handle left/right range edges from the timeline slider. */
class RangeChangeHandler(
    private val totalWidth: Float,
    private val startState: MutableState<AnimationPhase?>,
    private val endState: MutableState<AnimationPhase?>,
    private val changedState: MutableState<Boolean>,
    private val counterState: MutableIntState
) : (ClosedFloatingPointRange<Float>) -> Unit {
    override fun invoke(range: ClosedFloatingPointRange<Float>) {
        val start = UiUtils.roundFloatToOneDecimal(range.start).coerceIn(0f, totalWidth)
        // With totalWidth 10 and range 2..8, start is 2 and end is 10 − 8 = 2. Clamping end to
        // totalWidth − start keeps the sum within totalWidth.
        val end = UiUtils.roundFloatToOneDecimal(totalWidth - range.endInclusive).coerceIn(0f, totalWidth - start)
        // When neither phase is set, nothing changes, not even counterState. A null phase stays
        // null while the other phase is updated.
        if (startState.value != null || endState.value != null) {
            startState.value = startState.value?.let { AnimationPhase.withDuration(it, start) }
            endState.value = endState.value?.let { AnimationPhase.withDuration(it, end) }
            changedState.value = true
            counterState.intValue = counterState.intValue + 1
        }
    }
}
