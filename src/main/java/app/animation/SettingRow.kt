/*
 * Lays out a slider row: a heading shown only when enabled, a slider, and a value label. The
 * slider position lives in local remembered state seeded from value. Each move is coerced into
 * min..max, stored, and passed to onValueChange. The label reads the same state and formats it by
 * key.
 */
package app.animation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.compose.lambdas.HorizontalSpacer
import dimens.scaledDp
import dimens.scaledSp
import compose.slider.Slider
import compose.slider.SliderColor
import compose.slider.SliderDefaults.colors as sliderColors
import app.ui.theme.appColors
import app.util.UiUtils.roundFloatToOneDecimal as roundToOneDecimal

@Composable
internal fun SettingSlider(
    heading: String,
    key: String,
    value: Float,
    min: Float,
    max: Float,
    step: Int,
    enabled: Boolean = false,
    onValueChange: (Float) -> Unit
) {
    // Seeded only on first composition; a different value passed in later does not move the slider
    // while the row stays composed.
    var sliderState by remember { mutableFloatStateOf(value) }
    val interactionSource = remember { MutableInteractionSource() }
    interactionSource.collectIsDraggedAsState()
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The heading is shown only when enabled
        if (enabled) {
            val headingSize = scaledSp(10)
            // The heading has a fixed 50 dp width on one line, so long headings are cut off.
            Text(
                text = heading,
                modifier = Modifier.wrapContentHeight().width(scaledDp(50)),
                color = appColors.primary,
                fontSize = headingSize,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
        // weight(1f) gives the slider whatever width the heading and value label leave.
        val sliderModifier = Modifier.height(scaledDp(24)).padding(end = scaledDp(6)).weight(1f)
        val currentValue = sliderState
        val thumbRadius = scaledDp(8)
        val trackHeight = scaledDp(3)
        // coerceIn throws when min is greater than max, so callers must keep min ≤ max.
        val valueRange = min..max
        val colors = sliderColors(
            SliderColor(appColors.secondary),
            SliderColor(appColors.primary),
            SliderColor(appColors.trackColor)
        )
        Slider(
            currentValue,
            { newValue: Float ->
                val coerced = newValue.coerceIn(min, max)
                // The state is stored before the callback, so the thumb and label follow the drag
                // even if the caller does nothing with it.
                sliderState = coerced
                onValueChange(coerced)
            },
            sliderModifier,
            true,
            valueRange,
            trackHeight,
            thumbRadius,
            colors,
            false
        )
        HorizontalSpacer(scaledDp(2))
        // Loudness keys show percentages truncated by toInt, so 0.756 reads "75%". Opacity, Time
        // and speed keys show one decimal. Any other key truncates to an integer, so 12.9 reads
        // "12". Keys must match exactly.
        val valueText = when (key) {
            "Music_Loudness" -> "${(sliderState * 100).toInt()}%"
            "Loudness" -> "${(sliderState * 100).toInt()}%"
            "S_Opacity" -> roundToOneDecimal(sliderState).toString()
            "Time" -> roundToOneDecimal(sliderState).toString()
            "Opacity" -> roundToOneDecimal(sliderState).toString()
            "Original_Loudness" -> "${(sliderState * 100).toInt()}%"
            "C_Speed" -> roundToOneDecimal(sliderState).toString()
            else -> sliderState.toInt().toString()
        }
        val valueSize = scaledSp(8)
        val valueLineHeight = scaledSp(12)
        // A fixed 20 dp width keeps the slider length steady as the text changes.
        Text(
            text = valueText,
            modifier = Modifier.wrapContentHeight().width(scaledDp(20)),
            color = appColors.primary,
            fontSize = valueSize,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = valueLineHeight
        )
    }
}
