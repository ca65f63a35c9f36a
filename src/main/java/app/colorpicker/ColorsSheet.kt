package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.compose.lambdas.debouncedClickable
import app.talnedor.processors.scaledDpInt
import app.ui.theme.AppTheme

/** The swatches of the text layer's colour sheets, as "#rrggbb". */
private val sheetColors = listOf(
    "#ffffff", "#000000", "#9e9e9e", "#f44336", "#e91e63", "#9c27b0", "#3f51b5",
    "#2196f3", "#00bcd4", "#4caf50", "#cddc39", "#ffeb3b", "#ff9800", "#795548",
)

/**
 * The text layer's colour sheet for [sheetType] ("Color", "Shadow", "Stroke" ...): a row of
 * swatches, the one equal to [selectedColor] marked. A tap hands the swatch's colour to
 * [onColorSelected]; the second value is false, as the reset of the sheet's preset row passes.
 */
@Composable
fun ColorsSheet(sheetType: String, selectedColor: String, onColorSelected: (String, Boolean) -> Unit) {
    LazyRow(modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDpInt(8), vertical = scaledDpInt(12))) {
        items(sheetColors) { hex ->
            ColorSwatchButton(hex, hex.equals(selectedColor, ignoreCase = true)) { onColorSelected(hex, false) }
        }
    }
}

/** One round swatch of [colorHex] ("#RRGGBB" or "0xAARRGGBB"), ringed in the accent colour when [selected]. */
@Composable
fun ColorSwatchButton(colorHex: String, selected: Boolean, onClick: () -> Unit) {
    val theme = AppTheme.getThemeStyle()
    Box(
        modifier = Modifier
            .padding(horizontal = scaledDpInt(4))
            .size(scaledDpInt(32))
            .clip(CircleShape)
            .background(Color(if (colorHex.startsWith("0x", ignoreCase = true)) colorHex.substring(2).toLong(16).toInt() else android.graphics.Color.parseColor(colorHex)))
            .border(scaledDpInt(if (selected) 3 else 1), if (selected) theme.accent else theme.outline, CircleShape)
            .semantics { contentDescription = "Color $colorHex" }
            .debouncedClickable(onClick = onClick)
    )
}
