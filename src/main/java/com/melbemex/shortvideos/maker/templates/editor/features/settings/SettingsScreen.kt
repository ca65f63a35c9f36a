/*
 * Shows a full-height modal bottom sheet whose body is HelpVideoContent, given the current screen
 * configuration and the latest user info from AppSettings. The sheet keeps no visibility state of
 * its own; a dismiss request is passed to the Koin-provided SettingsViewModel through dismiss.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import dimens.scaledDp
import app.theme.SheetBackground
import app.util.AppSettings
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.SettingsViewModel
import org.koin.compose.viewmodel.koinViewModel

// The help video in a sheet. (It stood under the settings list's own name, SettingsScreen, which
// SettingsActivity shows; this one is the help video of that page.)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpVideoSheet() {
    // koinViewModel scopes this to the nearest ViewModelStoreOwner, so other callers in that owner
    // share the same instance.
    val model = koinViewModel<SettingsViewModel>()
    // True means the sheet opens straight to full height, with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val configuration = LocalConfiguration.current
    // Reading value from collectAsState subscribes this composable, so each new userInfo
    // recomposes the sheet with it.
    val userInfo = AppSettings.userInfo.collectAsState().value

    // onDismissRequest fires on a swipe down, a scrim tap or the back press.
    ModalBottomSheet(
        onDismissRequest = { model.dismiss() },
        modifier = Modifier
            .padding(top = 48.scaledDp),
        sheetState = sheetState,
        containerColor = SheetBackground,
        contentColor = SheetBackground,
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        HelpVideoContent(configuration,userInfo)

    }

}
