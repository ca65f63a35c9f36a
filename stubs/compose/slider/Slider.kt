// Stand-in for the colourful Compose slider library that SettingSlider calls (no registry here
// serves it): its Slider hands on to Material 3's Slider, in the given colours.
package compose.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class SliderColor(val color: Color)

class SliderColors(val thumbColor: SliderColor, val activeTrackColor: SliderColor, val inactiveTrackColor: SliderColor)

object SliderDefaults {
    fun colors(thumbColor: SliderColor, activeTrackColor: SliderColor, inactiveTrackColor: SliderColor) =
        SliderColors(thumbColor, activeTrackColor, inactiveTrackColor)
}

/**
 * Material 3 draws its own track and thumb sizes; trackHeight and thumbRadius are not applied, nor
 * is coerceThumbInTrack (Material 3 keeps the thumb on the track). No steps are passed, so no step
 * marks show, whatever showSteps says.
 */
@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    trackHeight: Dp,
    thumbRadius: Dp,
    colors: SliderColors,
    coerceThumbInTrack: Boolean = false,
    showSteps: Boolean = false,
) = androidx.compose.material3.Slider(
    value, onValueChange, modifier, enabled, valueRange,
    colors = androidx.compose.material3.SliderDefaults.colors(
        thumbColor = colors.thumbColor.color,
        activeTrackColor = colors.activeTrackColor.color,
        inactiveTrackColor = colors.inactiveTrackColor.color,
    ),
)
