/*
 * Click callback for one theme option. It applies the mode through the view model, schedules
 * ProviderSupplier(3) to run after 100 ms, and marks its own index selected.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.runtime.MutableIntState
import app.imageeditor.ProviderSupplier
import app.theme.ThemeMode
import app.util.UiUtils.runDelayed
import com.melbemex.shortvideos.maker.templates.editor.theme.toggle.ThemeViewModel

class ThemeOptionClickHandler(
    private val themeViewModel: ThemeViewModel,
    private val index: Int,
    private val selectedIndex: MutableIntState
) : (ThemeMode) -> Unit {
    override fun invoke(mode: ThemeMode) {
        themeViewModel.setThemeMode(mode)
        // The delayed call runs after selectedIndex has already changed below.
        runDelayed(100L) { ProviderSupplier(3).invoke() }
        selectedIndex.intValue = index
    }
}
