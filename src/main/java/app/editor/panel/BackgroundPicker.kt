/*
 * Lays out the backdrop choices as one horizontal lazy row of chips: None, two blur chips, then
 * the colour chips that OptionChipRow adds. Each chip works out whether it is selected by
 * comparing against the selected option. A tap hands the matching option to onSelect.
 */
package app.editor.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.dispatch.ActionInvoker
import app.dispatch.ActionSupplier
import app.talnedor.processors.scaledDp
import app.talnedor.processors.scaledSp
import app.talnedor.ui2.BackgroundOption
import app.ui.theme.AppTheme

/**
 * The background remover's backdrop choices, one chip each: none (the checkerboard), blur 8,
 * blur 16 and the named solid colours. The chosen one is ringed.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BackgroundPicker(selected: BackgroundOption, onSelect: (BackgroundOption) -> Unit, modifier: Modifier? = null) {
    // A null modifier falls back to the plain Modifier, and the row always fills the width with 12
    // scaled dp of padding.
    LazyRow(
        (modifier ?: Modifier).fillMaxWidth().padding(scaledDp(12)),
        horizontalArrangement = Arrangement.spacedBy(scaledDp(8))
    ) {
        item {
            // The handler is remembered per onSelect, so it is rebuilt only when the callback
            // changes; the None chip draws nothing inside.
            val onNone = remember(onSelect) { { onSelect(BackgroundOption.None) } }
            OptionChip("None", selected is BackgroundOption.None, onNone) {}
        }
        item {
            val onBlur8 = remember(onSelect) { ActionInvoker(onSelect, 1) as () -> Unit }
            // The chip is selected only for a Blur whose radius is exactly 8f; a Blur of any other
            // radius rings neither blur chip.
            OptionChip("Blur 8", selected is BackgroundOption.Blur && selected.radius == 8f, onBlur8) {
                Box(Modifier.size(scaledDp(28)).clip(CircleShape).background(AppTheme.colors().accent.copy(alpha = 0.6f)))
            }
        }
        item {
            val onBlur16 = remember(onSelect) { ActionSupplier(onSelect, 1) as () -> Unit }
            // This swatch uses alpha 0.3, against the 8f chip's 0.6.
            OptionChip("Blur 16", selected is BackgroundOption.Blur && selected.radius == 16f, onBlur16) {
                Box(Modifier.size(scaledDp(28)).clip(CircleShape).background(AppTheme.colors().accent.copy(alpha = 0.3f)))
            }
        }
        // The colour chips use the same getColorOptions list that ChromaKeyPanel shows.
        OptionChipRow(OptionPicker.getColorOptions(), selected, onSelect)
    }
}

/** A round chip with its content inside and its label under it; a selected chip is ringed with the accent. */
@Composable
fun OptionChip(label: String, selected: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
    // The clickable comes before the padding, so the tap target includes the 4 scaled-dp margin
    // around the circle and label.
    Column(Modifier.clickable(onClick = onClick).padding(scaledDp(4)), horizontalAlignment = Alignment.CenterHorizontally) {
        // A selected chip gets a 2 scaled-dp accent ring; any other chip gets a 1 scaled-dp
        // outline ring on the same 36 scaled-dp circle.
        Box(
            Modifier.size(scaledDp(36)).clip(CircleShape)
                .background(AppTheme.colors().chipBackground)
                .border(scaledDp(if (selected) 2 else 1), if (selected) AppTheme.colors().accent else AppTheme.colors().outline, CircleShape),
            contentAlignment = Alignment.Center
        ) { content() }
        Text(label, color = if (selected) AppTheme.colors().accent else AppTheme.colors().inactive, fontSize = scaledSp(12), maxLines = 1)
    }
}
