package app.talnedor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.editor.panel.OptionPicker
import app.editor.panel.optionChip
import app.imageeditor.BackgroundStyle

/**
 * Horizontal list of preset background options, including "none/blur" options and solid colors.
 */
class LazyRowContent(
    private val option: BackgroundStyle,
    private val onSelect: (BackgroundStyle) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * The three fixed chips (none, blur 8, blur 16) always come first, followed by one chip per
     * backgroundColors entry.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { NoneOptionItem(option, onSelect) }
        scope.item { Blur8OptionItem(option, onSelect) }
        scope.item { Blur16OptionItem(option, onSelect) }
        // A colour chip counts as selected only when the current style is SolidColor with an equal
        // colour, so repeated colours in the list would highlight together.
        scope.items(OptionPicker.getColorOptions()) { (label, colorHex) ->
            optionChip(
                label,
                option is BackgroundStyle.SolidColor && option.color == colorHex,
                { onSelect(BackgroundStyle.SolidColor(colorHex)) },
            ) {
                Box(Modifier.fillMaxSize().background(Color(colorHex)))
            }
        }
    }
}
