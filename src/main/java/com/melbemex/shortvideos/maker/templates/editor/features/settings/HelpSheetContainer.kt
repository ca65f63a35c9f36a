/*
 * Shows the sound help steps in a modal bottom sheet, using a SettingsViewModel obtained from
 * Koin, and dismissing the sheet calls toggleSound on that model.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import dimens.scaledDp
import org.koin.androidx.compose.koinViewModel
import app.ui.theme.appColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showHelpBottomSheet() {
    val model: SettingsViewModel = koinViewModel()
    // skipPartiallyExpanded = true makes the sheet open straight to its full height, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = { model.toggleSound() },
        modifier = Modifier.padding(top = 32.scaledDp),
        sheetState = sheetState,
        containerColor = appColors().background,
        contentColor = appColors().background,
    ) {
        // The same model instance is passed down, so the steps' Instagram button acts on this
        // sheet's view model.
        HelpSheetSteps(model)
    }
}
