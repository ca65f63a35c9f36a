/*
 * Supplies the content of a theme sheet. On each composition it reads the current mode from
 * themeModeState and shows ThemeModeSelector with a remembered ThemeLambda of kind 0, which passes
 * the picked mode to the view model. The sheetScope argument is unused.
 */
package app.theme

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.theme.toggle.ThemeViewModel
import kotlin.jvm.functions.Function3

class ThemeBottomSheet(
    private val viewModel: ThemeViewModel,
    private val themeModeState: MutableState<ThemeMode>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(sheetScope: ColumnScope, composer: Composer, modes: Int) {
        // For example, modes = 16 gives (16 and 17) != 16, which is false, while modes = 17 gives
        // true. That result and the low bit go to composer.A.
        if (composer.A(modes and 1, (modes and 0x11) != 16)) {
            val themeMode = themeModeState.value
            val changed = composer.I(viewModel)
            // Reuse the remembered selection callback unless the view model changed
            var onSelect = composer.rememberedValue()
            if (changed || onSelect === Composer.Empty) {
                onSelect = ThemeLambda(viewModel, 0)
                composer.updateRememberedValue(onSelect)
            }
            @Suppress("UNCHECKED_CAST")
            ThemeSettings.ThemeModeSelector(
                themeMode,
                onSelect as Function1<ThemeMode, Unit>,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
