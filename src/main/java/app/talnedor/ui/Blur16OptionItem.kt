/*
 * Draws a background chip for a blur of intensity 16. The chip is highlighted only when the
 * current style is a Blur whose blurIntensity equals 16, and tapping it passes a new Blur(16) to
 * onSelect.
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
fun Blur16OptionItem(option: BackgroundStyle, onSelect: (BackgroundStyle) -> Unit) {
    optionChip(
        "Blur 16",
        option is BackgroundStyle.Blur && option.blurIntensity == 16,
        { onSelect(BackgroundStyle.Blur(16)) },
    ) {
        // The preview is a checkerboard of 8 px cells blurred by 16.dp, so the chip shows the
        // stronger effect.
        Canvas(Modifier.fillMaxSize().blur(16.dp), onDraw = CheckerboardDrawer(8f, Color.LightGray, Color.White))
    }
}
