/*
 * Builds the background-options panel: a checkerboard mark, and a scrolling column with a labelled
 * row of colour chips and a labelled grid of preset pictures. The selection comes in as a
 * BackgroundStyle and leaves through onOptionSelected. The chip row works on the picker's own
 * option type, so the style is converted with asOption going in and asStyle coming out. The panel
 * keeps no selection state of its own. The caller must pass the chosen style back in before any
 * highlight moves.
 */
package app.talnedor.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.editor.panel.BackgroundPicker
import app.editor.panel.colorSwatch
import app.editor.panel.iconResIds
import app.imageeditor.BackgroundStyle
import app.imageeditor.asOption
import app.imageeditor.asStyle
import app.talnedor.processors.scaledDpInt as scaledDp
import app.talnedor.processors.scaledSp
import app.ui.theme.appColors

object OptionComponents {

    /** A checkerboard of size-px cells in the two colours over modifier's area: the mark of no backdrop. */
    @Composable
    fun OptionIndicator(
        modifier: Modifier,
        size: Float = 20f,
        selectedColor: Color = Color.LightGray,
        unselectedColor: Color = Color.White
    ) {
        // Keyed on all three parameters, so the CheckerboardDrawer is built again only when the
        // cell size or a colour changes; otherwise the same drawer is reused across
        // recompositions.
        val onDraw = remember(size, selectedColor, unselectedColor) { CheckerboardDrawer(size, selectedColor, unselectedColor) }
        Canvas(modifier, onDraw = onDraw)
    }

    /**
     * Column with a label, a row of color options, a second label and a five-column grid of presets.
     */
    @Composable
    fun OptionPicker(
        selectedOption: BackgroundStyle,
        onOptionSelected: (BackgroundStyle) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The scroll and padding apply to the whole column, so both labels, the chip row and the
        // grid scroll together.
        Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(vertical = scaledDp(12))) {
            Text(
                stringResource(2131951753),
                Modifier.padding(horizontal = scaledDp(12), vertical = scaledDp(4)),
                color = appColors().labelColor,
                fontSize = scaledSp(12)
            )
            // The row of none, blur and colour chips (the backdrop picker's).
            BackgroundPicker(selectedOption.asOption(), remember(onOptionSelected) { { option -> onOptionSelected(option.asStyle()) } })
            Text(
                stringResource(2131952955),
                Modifier.padding(horizontal = scaledDp(12), vertical = scaledDp(4)),
                color = appColors().labelColor,
                fontSize = scaledSp(12)
            )
            // Five preset pictures a row; the grid's height is bounded inside the scrolling column.
            LazyVerticalGrid(
                GridCells.Fixed(5),
                Modifier.heightIn(max = scaledDp(60)),
                contentPadding = PaddingValues(horizontal = scaledDp(12), vertical = scaledDp(4)),
                verticalArrangement = Arrangement.spacedBy(scaledDp(6)),
                horizontalArrangement = Arrangement.spacedBy(scaledDp(4))
            ) {
                // One cell for each entry in iconResIds; the cell's index selects its preset
                // resource id.
                items(iconResIds.size) { index ->
                    val preset = iconResIds[index]
                    // A preset is highlighted only when the current style is a PresetImage with
                    // the same drawableResId. A SolidColor or any other style leaves every preset
                    // unhighlighted.
                    colorSwatch(
                        preset,
                        selectedOption is BackgroundStyle.PresetImage && selectedOption.drawableResId == preset,
                        onClick = { onOptionSelected(BackgroundStyle.PresetImage(preset)) }
                    )
                }
            }
        }
    }
}
