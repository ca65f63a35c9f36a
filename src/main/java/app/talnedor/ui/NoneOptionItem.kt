/*
 * Chip for no background: it is highlighted whenever the style is None, selecting it passes
 * BackgroundStyle.None, and its preview is an unblurred checkerboard of 8 px cells.
 */
package app.talnedor.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.editor.panel.optionChip
import app.imageeditor.BackgroundStyle

@Composable
fun NoneOptionItem(option: BackgroundStyle, onSelect: (BackgroundStyle) -> Unit) {
    optionChip("None", option is BackgroundStyle.None, { onSelect(BackgroundStyle.None) }) {
        Canvas(Modifier.fillMaxSize(), onDraw = CheckerboardDrawer(8f, Color.LightGray, Color.White))
    }
}
