/*
 * Renders one cell of the preset grid from its index. It reads the resource id, checks whether
 * that id is the selected preset, and passes colorSwatch a click handler that the composer
 * remembers between compositions.
 */
package app.talnedor.ui

import app.editor.panel.OptionPicker
import app.editor.panel.iconResIds
import app.imageeditor.BackgroundStyle
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function4

class OptionItemRenderer(
    private val selectedOption: BackgroundStyle?,
    private val onOptionSelected: (BackgroundStyle) -> Unit
) : Function4<M.v_2, Int, Composer, Int, Unit> {
    override fun invoke(items: M.v_2, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        // When the caller has left the 0x30 bits unset, the index is compared through the
        // composer: 0x20 is recorded if the index differs and 0x10 if it is the same.
        if (changed and 0x30 == 0) {
            changed =
                changed or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // When composer.A returns false, the cell body is skipped with skipToGroupEnd.
        if (composer.A(changed and 0x1, changed and 0x91 != 0x90)) {
            val drawableResId = iconResIds[index]
            val isSelected = selectedOption is BackgroundStyle.PresetImage
                    && selectedOption.drawableResId == drawableResId
            val callbackChanged = composer.changed(onOptionSelected) or composer.changed(drawableResId)
            var onClick = composer.rememberedValue()
            // A new OptionChipUpdater is stored when the callback or the resource id has changed,
            // or when nothing is stored yet. Otherwise the stored handler is reused.
            if (callbackChanged || onClick === Composer.Empty) {
                onClick = OptionChipUpdater(drawableResId, onOptionSelected)
                composer.updateRememberedValue(onClick)
            }
            OptionPicker.colorSwatch(drawableResId, 0, composer, onClick as () -> Unit, isSelected)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
