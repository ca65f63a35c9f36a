/*
 * Replays a SliderThumb call with its captured arguments, forcing it by setting bit 0 of changed;
 * there is no default mask here.
 */
package compose.slider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import ui.Modifier

class RangeSliderThumbLambda(
    val modifier: Modifier,
    val startFraction: Float,
    val endFraction: Float,
    val colors: SliderStyle.SliderColors,
    val enabled: Boolean,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        val updatedChanged = updateChangedFlags(changed or 1)
        SliderThumb(modifier, startFraction, endFraction, colors, enabled, composer, updatedChanged)
    }
}
