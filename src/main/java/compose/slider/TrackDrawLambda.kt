/*
 * Replays a ValueSync call with its captured drawer, ranges, state and fraction, setting bit 0 of
 * changed to force it and passing the mask through updateChangedFlags.
 */
package compose.slider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import ranges.FloatRange

class TrackDrawLambda(
    val trackDrawer: TrackDrawer,
    val size: FloatRange,
    val bounds: FloatRange,
    val valueState: MutableState<Float>,
    val thumbFraction: Float,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        val updatedChanged = updateChangedFlags(changed or 1)
        ValueSync(trackDrawer, size, bounds, valueState, thumbFraction, composer, updatedChanged)
    }
}
