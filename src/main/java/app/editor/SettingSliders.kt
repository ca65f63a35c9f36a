/*
 * Provides a Compose settings row with an optional heading, a slider that snaps to evenly spaced
 * steps, and a value label whose format depends on key. A second overload always shows the heading
 * and uses the default height. The slider keeps its own state, reports each snapped value through
 * onValueChange, and redraws its label from that state.
 */
@file:JvmName("SettingSliders")

package app.editor

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import androidx.compose.material3.Text
import app.ui.theme.AppTheme
import app.util.UiUtils
import compose.slider.Slider
import compose.slider.SliderColor
import compose.slider.SliderDefaults
import kotlin.math.roundToInt

@Composable
@JvmName("SettingSlider")
fun SettingSlider(
    heading: String,
    key: String,
    initialValue: Float,
    minValue: Float,
    maxValue: Float,
    steps: Int,
    height: Dp = scaledDpInt(28),
    showLabel: Boolean,
    onValueChange: (Float) -> Unit
) {
    // remember has no key, so a later initialValue does not reset the slider; only user changes
    // move it.
    val sliderValue = remember { mutableFloatStateOf(initialValue) }

    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(vertical = scaledDpInt(2))
            .height(height),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Heading text if enabled
        if (showLabel) {
            Text(
                text = heading,
                color = AppTheme.getThemeStyle().accentColor,
                fontSize = scaledSp(10),
                textAlign = TextAlign.Start,
                maxLines = 1,
                modifier = Modifier.wrapContentHeight().width(scaledDpInt(52)),
            )
        }
        // The key picks the label format: Duration gets one decimal plus an s suffix, Intensity,
        // Softness and Border get three decimals, count-like keys are truncated to whole numbers,
        // and the rest get one decimal. For example, Rows at 3.7 shows 3.
        val displayValue = when (key) {
            "Duration" -> "${UiUtils.roundFloatToOneDecimal(sliderValue.floatValue)}s"
            "Intensity", "Softness", "Border" -> UiUtils.roundFloatToThreeDecimals(sliderValue.floatValue)
            "Counts", "Shapes", "Rows", "Columns", "Direction", "ElementCount" -> sliderValue.floatValue.toInt()
            "Size" -> UiUtils.roundFloatToOneDecimal(sliderValue.floatValue)
            else -> UiUtils.roundFloatToOneDecimal(sliderValue.floatValue)
        }

        Slider(
            value = sliderValue.floatValue,
            onValueChange = { newValue ->
                val snapped = if (steps > 0 && maxValue > minValue) {
                    val stepSize = (maxValue - minValue) / steps
                    minValue + ((newValue.coerceIn(minValue, maxValue) - minValue) / stepSize).roundToInt() * stepSize
                } else newValue
                sliderValue.floatValue = snapped.coerceIn(minValue, maxValue) // Ensure the value is within bounds
                onValueChange(snapped)  // Pass the new value to the callback
            },
            valueRange = minValue..maxValue,
            modifier = Modifier
                .fillMaxWidth()
                .height(scaledDpInt(4))
                .padding(end = scaledDpInt(2))
                .weight(1f, true),  // Take available space as needed
            enabled = true,
            trackHeight = scaledDpInt(3),
            thumbRadius = scaledDpInt(7),
            colors = SliderDefaults.colors(
                thumbColor = SliderColor(AppTheme.getThemeStyle().accentColor),
                activeTrackColor = SliderColor(AppTheme.getThemeStyle().accentColor),
                inactiveTrackColor = SliderColor(AppTheme.getThemeStyle().mutedColor),
            ),
        )


        // The fixed width keeps the slider track the same length while the label text changes.
        Text(
            displayValue.toString(),
            color = AppTheme.getThemeStyle().accentColor,
            textAlign = TextAlign.Center,
            fontSize = scaledSp(8),
            modifier = Modifier.width(scaledDpInt(28))
        )
    }
}

/** The form the text and sticker sliders sheet (SlidersSheet) calls: a labelled slider. */
@Composable
fun SettingSlider(label: String, type: String, percentage: Float, minValue: Float, maxValue: Float, steps: Int, onValueChange: (Float) -> Unit) =
    SettingSlider(label, type, percentage, minValue, maxValue, steps, showLabel = true, onValueChange = onValueChange)
