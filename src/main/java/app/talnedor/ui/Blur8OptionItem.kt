/*
 * Draws a background chip for a blur of intensity 8. The chip is highlighted only when the style
 * is a Blur whose blurIntensity is exactly 8, and tapping it sends a new Blur(8) to onSelect.
 */
package app.talnedor.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.editor.panel.optionChip
import app.imageeditor.BackgroundStyle

@Composable
fun Blur8OptionItem(option: BackgroundStyle, onSelect: (BackgroundStyle) -> Unit) {
    optionChip(
        "Blur 8",
        option is BackgroundStyle.Blur && option.blurIntensity == 8,
        { onSelect(BackgroundStyle.Blur(8)) },
    ) {
        // The checkerboard preview is blurred by 8.dp, half the strength used by the Blur 16 chip.
        Canvas(Modifier.fillMaxSize().blur(8.dp), onDraw = CheckerboardDrawer(8f, Color.LightGray, Color.White))
    }
}
