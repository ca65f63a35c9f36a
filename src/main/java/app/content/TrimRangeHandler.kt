/*
 * Applies a slider range to the phase durations. The start of the range becomes leftAnim's
 * duration, and the distance from the range end to totalLength becomes rightAnim's duration. After
 * that, changedFlag is set and counter is bumped.
 */
package app.content

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import editor.models.AnimationPhase
import app.util.UiUtils

class TrimRangeHandler(
    @JvmField val totalLength: Float,
    @JvmField val leftAnim: MutableState<AnimationPhase?>,
    @JvmField val rightAnim: MutableState<AnimationPhase?>,
    @JvmField val changedFlag: MutableState<Boolean?>,
    @JvmField val counter: MutableIntState
) : Function1<ClosedFloatingPointRange<Float>, Unit> {
    override operator fun invoke(range: ClosedFloatingPointRange<Float>) {
        val start = UiUtils.roundFloatToOneDecimal(range.start.toFloat())
            .coerceIn(0.0f, totalLength)
        // For example, totalLength 10 with range 2.34..7.0 gives start 2.3 and end 3.0. The end is
        // capped so that start plus end never exceeds totalLength.
        val end = UiUtils.roundFloatToOneDecimal(totalLength - range.endInclusive.toFloat())
            .coerceIn(0.0f, totalLength - start)

        // When neither state holds an animation, nothing is written and counter stays the same.
        if (leftAnim.value == null && rightAnim.value == null) {
            return
        }

        leftAnim.value = leftAnim.value?.let { AnimationPhase.withDuration(it, start) }
        rightAnim.value = rightAnim.value?.let { AnimationPhase.withDuration(it, end) }
        changedFlag.value = true
        counter.intValue = counter.intValue + 1
    }
}
