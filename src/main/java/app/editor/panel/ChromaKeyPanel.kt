/*
 * Builds the chroma-key panel as a column: a lazy row of colour chips, then four labelled sliders.
 * It stores nothing itself. Every change goes to onChange as a new ChromaKeyConfig, so the panel
 * shows only the config the caller passes back. Each slider's handler is an object built from the
 * current config and onChange.
 */
package app.editor.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.talnedor.processors.scaledDp
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.talnedor.ui2.ChromaKeyConfig
import app.ui.theme.AppTheme
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * The video remover's chroma-key settings, under the mode chips in CHROMA_KEY mode: the key
 * colour's chips (the named colours), then the intensity, shadow, feather-edge and cleanup-edge
 * sliders. Every change hands a new config to onChange, the sliders through the config's copy
 * lambdas, each built from the config shown. Taps on the panel itself go to onClick.
 */
@Composable
fun ChromaKeyPanel(config: ChromaKeyConfig, onChange: (ChromaKeyConfig) -> Unit, onClick: () -> Unit, modifier: Modifier) {
    // The clickable has no indication and its own remembered interaction source, so a tap on the
    // panel background calls onClick without a ripple.
    Column(
        modifier.fillMaxWidth().clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
            .padding(top = scaledDpInt(8)),
        Arrangement.spacedBy(scaledDpInt(4))
    ) {
        // The list is remembered with no key, so it is read once while the panel stays in the
        // composition.
        val colors = remember { OptionPicker.getColorOptions() }
        LazyRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(scaledDpInt(4))) {
            items(colors.size) { index ->
                val (label, value) = colors[index]
                // The same value is compared with keyColor to ring the chip and painted as its
                // swatch. A tap copies the config with only keyColor changed.
                OptionChip(label, config.keyColor == value, { onChange(config.copy(keyColor = value)) }) {
                    Box(Modifier.size(scaledDp(28)).clip(CircleShape).background(Color(value)))
                }
            }
        }
        // Each handler is keyed on config and onChange, so it is rebuilt from the config now
        // shown. One kept from an older config would copy stale values over the other settings.
        @Suppress("UNCHECKED_CAST")
        SliderRow(stringResource(R.string.intensity), config.intensity, remember(config, onChange) { FloatCopyLambda(onChange, config) } as (Float) -> Unit)
        @Suppress("UNCHECKED_CAST")
        SliderRow(stringResource(R.string.chroma_shadow), config.shadow, remember(config, onChange) { SecondFloatCopyLambda(onChange, config) } as (Float) -> Unit)
        @Suppress("UNCHECKED_CAST")
        SliderRow(stringResource(R.string.chroma_feather_edge), config.featherEdge, remember(config, onChange) { MultiActionLambda(0, onChange, config) } as (Float) -> Unit)
        @Suppress("UNCHECKED_CAST")
        SliderRow(stringResource(R.string.chroma_cleanup_edge), config.cleanupEdge, remember(config, onChange) { ThirdFloatCopyLambda(onChange, config) } as (Float) -> Unit)
    }
}

/** One labelled slider over 0 to 1. */
@Composable
fun SliderRow(text: String, value: Float, onChange: (Float) -> Unit) {
    // The label takes a fixed 88 scaled dp, and the slider's weight gives it the rest of the row.
    Row(Modifier.fillMaxWidth().padding(horizontal = scaledDpInt(8)), verticalAlignment = Alignment.CenterVertically) {
        Text(text, Modifier.width(scaledDpInt(88)), color = AppTheme.colors().textColor, fontSize = scaledSp(12), maxLines = 1)
        // The value is clamped for display only: a config value of 1.4 draws the thumb at the end.
        // The config changes only once the slider is moved.
        Slider(
            value = value.coerceIn(0f, 1f),
            onValueChange = onChange,
            modifier = Modifier.weight(1f),
            colors = SliderDefaults.colors(
                thumbColor = AppTheme.colors().accent,
                activeTrackColor = AppTheme.colors().accent,
                inactiveTrackColor = AppTheme.colors().inactive
            )
        )
    }
}
