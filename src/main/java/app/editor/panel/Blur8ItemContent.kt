/*
 * Renders the lazy-list chip for a radius-8 blur background: it is selected when the setting is a
 * Blur of exactly 8f, and a click hands a new Blur(8f) to onChange.
 */
package app.editor.panel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.talnedor.ui2.BackgroundOption
import app.talnedor.ui2.BackgroundOption.Blur

class Blur8ItemContent(
    private val setting: BackgroundOption,
    private val onChange: (BackgroundOption) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed; the click handler is remembered per onChange
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Float equality is exact, so a Blur of 8.5f or any non-Blur setting leaves the chip
            // unselected.
            val selected = setting is Blur && setting.radius == 8f
            val onChangeChanged = composer.changed(onChange)
            var onClick = composer.rememberedValue()
            // Recreated only on a new onChange or an empty slot.
            if (onChangeChanged || onClick === Composer.Empty) {
                onClick = { onChange(Blur(8f)) }
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            OptionPicker.optionChip("Blur 8", selected, onClick as () -> Unit, BlurIcons.icon8, composer, 3078)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
