package app.talnedor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.editor.panel.backgroundColors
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
        // A colour chip counts as selected only when the current style is Solid with an equal
        // colorHex, so repeated colours in the list would highlight together.
        scope.items(backgroundColors) { (label, colorHex) ->
            optionChip(
                label,
                option is BackgroundStyle.Solid && option.colorHex == colorHex,
                { onSelect(BackgroundStyle.Solid(colorHex)) },
            ) {
                Box(Modifier.fillMaxSize().background(Color(colorHex)))
            }
        }
    }
}
