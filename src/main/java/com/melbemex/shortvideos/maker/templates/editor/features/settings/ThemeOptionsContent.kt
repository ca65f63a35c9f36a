/*
 * Lists the theme options in a column and marks the one whose index matches selectedIndex. It
 * gives each option a handler that applies that mode and updates selectedIndex.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import app.theme.ThemeMode
import com.melbemex.shortvideos.maker.templates.editor.theme.toggle.ThemeViewModel

@Composable
fun ThemeOptionsContent(
    options: List<ThemeMode>,
    themeViewModel: ThemeViewModel,
    selectedIndex: MutableIntState
) {
    Column {
        // The option at index 2 is skipped, but the original indices are kept, so selectedIndex
        // still refers to positions in options.
        options.forEachIndexed { index, option ->
            if (index != 2)
                ThemeOption(
                    toggle = option,
                    selected = selectedIndex.intValue == index,
                    onClick = remember(themeViewModel, index) {
                        // Remembered per view model and index, so recomposition reuses the same
                        // handler instance.
                        ThemeOptionClickHandler(themeViewModel, index, selectedIndex)
                    },
                )
        }
    }
}
