/*
 * Replays a RangeSlider call with captured arguments whose positions match the call in
 * RangeSliderBoxLambda: enabled, two track positions, padding, ticks, colors, thumb size, height,
 * direction and modifier. Bit 0 of changed is set to force the call, and both masks pass through
 * updateChangedFlags.
 */
package compose.slider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import ui.Modifier

class RangeSliderTrackLambda(
    val enabled: Boolean,
    val startPos: Float,
    val endPos: Float,
    val trackPadding: Float,
    val tickFractions: List<Float>,
    val colors: SliderStyle.SliderColors,
    val thumbSize: Float,
    val trackHeight: Float,
    val rtl: Boolean,
    val modifier: Modifier,
    val changed: Int,
    val defaultMask: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        val updatedChanged = updateChangedFlags(changed or 1)
        val updatedDefault = updateChangedFlags(defaultMask)
        RangeSlider(
            enabled,
            startPos,
            endPos,
            trackPadding,
            tickFractions,
            colors,
            thumbSize,
            trackHeight,
            rtl,
            modifier,
            composer,
            updatedChanged,
            updatedDefault,
        )
    }
}
