/*
 * Adds one lazy-list item per (label, ARGB int) pair, each showing a circular swatch of that color
 * inside an OptionChip. A chip counts as selected only when the current background is a SolidColor
 * whose int equals the chip's value. Clicking a chip reports a new SolidColor option through
 * ColorOptionAction.
 */
package app.editor.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.talnedor.processors.scaledDp
import app.talnedor.ui2.BackgroundOption

/**
 * Adds one chip per named solid color; the chip whose color matches the current
 * solid color background is shown as selected.
 */
internal fun LazyListScope.OptionChipRow(
    options: List<Pair<String, Int>>,
    selectedOption: BackgroundOption,
    onSelect: (BackgroundOption) -> Unit
) {
    // The content type lookup returns null for every index, so all chips share one content type.
    items(count = options.size, contentType = ItemGetFunction(options)) { index ->
        val (label, value) = options[index]
        val color = Color(value)
        // Comparison is on the raw int, so two entries with the same value both show as selected;
        // any non-solid background selects none.
        val selected = selectedOption is BackgroundOption.SolidColor && selectedOption.color == value
        // Keyed on onSelect and value so the same action instance survives recomposition and is
        // rebuilt only when either key changes.
        val onClick = remember(onSelect, value) { ColorOptionAction(value, onSelect) }
        OptionChip(label, selected, onClick) {
            Box(
                modifier = Modifier
                    .size(scaledDp(28))
                    .clip(CircleShape)
                    .background(color, RectangleShape)
            )
        }
    }
}
