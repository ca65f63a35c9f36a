package compose.slider

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import ranges.FloatRange

/**
 * Moves the stored position to the recomputed target only when it is off by more than the
 * threshold and currently lies within validRange.
 */
class ValueSyncLambda(
    val bounds: FloatRange,
    val valueProvider: TrackDrawer,
    val rawInput: Float,
    val valueState: MutableState<Float>,
    val validRange: FloatRange,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // With bounds 0..1 the threshold is 0.001. Zero-width bounds give 0, so any difference
        // counts.
        val maxStepSize = (bounds.endInclusive - bounds.start) / 1000
        val rawValue = valueProvider.invoke(rawInput)
        val targetValue = rawValue.toFloat()

        // Write the position back only when it moved by more than a thousandth of the range
        val shouldUpdate = abs(targetValue - valueState.value) > maxStepSize &&
            validRange.contains(valueState.value)
        if (shouldUpdate) {
            valueState.value = targetValue
        }
    }
}
