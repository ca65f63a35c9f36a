/*
 * Renders one cell of a lazy grid of preset images: index picks a drawable id from
 * OptionPicker.iconResIds, the cell is selected when the setting is a PresetImage with that id,
 * and a click sends that id to onChange.
 */
package app.editor.panel

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.talnedor.ui2.BackgroundOption
import app.talnedor.ui2.BackgroundOption.PresetImage

class ToolOptionItem(
    private val setting: BackgroundOption,
    private val onChange: (Int) -> Unit,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        var flags = changed
        // If the caller supplied no change bits for index, they are filled by asking the composer
        // whether index differs from its last value.
        if ((flags and 0x30) == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        // Skip when nothing changed; the click handler is remembered per onChange and resource
        if (composer.shouldExecute((flags and 0x91) != 144, flags and 1)) {
            // An index outside iconResIds throws here.
            val resourceId = OptionPicker.iconResIds[index]
            val isSelected = setting is PresetImage && setting.drawableResId == resourceId
            val invalid = composer.changed(onChange) or composer.changed(resourceId)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = { onChange(resourceId) }
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            OptionPicker.colorSwatch(resourceId, 0, composer, onClick as () -> Unit, isSelected)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
