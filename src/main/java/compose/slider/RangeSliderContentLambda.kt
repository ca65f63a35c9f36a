/*
 * Calls Slider again with the arguments captured at construction, shaped as a block taking a
 * Composer and an int that is never read. The lowest bit of the stored changed flags, which
 * Compose reads as forcing the call, is set before both masks pass through updateChangedFlags, so
 * Slider runs instead of skipping.
 */
package compose.slider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import geometry.Offset
import kotlin.jvm.internal.Lambda
import ranges.FloatRange
import ui.Modifier

class RangeSliderContentLambda(
    val value: Float,
    val onValueChange: Function2<Float, Offset, Unit>,
    val modifier: Modifier,
    val enabled: Boolean,
    val bounds: FloatRange,
    val startFraction: Float,
    val endFraction: Float,
    val colors: SliderStyle.SliderColors,
    val rtl: Boolean,
    val changed: Int,
    val defaultMask: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        val updatedChanged = updateChangedFlags(changed or 1)
        val updatedDefault = updateChangedFlags(defaultMask)
        Slider(
            value,
            onValueChange,
            modifier,
            enabled,
            bounds,
            startFraction,
            endFraction,
            colors,
            rtl,
            composer,
            updatedChanged,
            updatedDefault,
        )
    }
}
