/*
 * Holds every argument of one SliderTrack call and replays it when invoked with a Composer,
 * ignoring the int argument. Setting bit 0 of the stored changed flags forces the call to run
 * rather than be skipped as unchanged. Both that mask and the default mask are passed through
 * updateChangedFlags first, in the order SliderTrack expects.
 */
package compose.slider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import graphics.Brush
import kotlin.jvm.internal.Lambda
import ui.Modifier

class RangeSliderLambda(
    val modifier: Modifier,
    val startX: Float,
    val tickFractions: List<Float>,
    val trackStart: Float,
    val trackEnd: Float,
    val trackHeight: Float,
    val colors: SliderStyle.SliderColors,
    val enabled: Boolean,
    val thumbPainter: Brush?,
    val thumbOffset: Float,
    val rtl: Boolean,
    val changed: Int,
    val defaultMask: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        val updatedChanged = updateChangedFlags(changed or 1)
        val updatedDefault = updateChangedFlags(defaultMask)
        SliderTrack(
            modifier,
            startX,
            tickFractions,
            trackStart,
            trackEnd,
            trackHeight,
            colors,
            enabled,
            thumbPainter,
            thumbOffset,
            rtl,
            composer,
            updatedChanged,
            updatedDefault,
        )
    }
}
