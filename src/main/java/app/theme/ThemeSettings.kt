/*
 * Lets the user pick a theme mode from a bottom sheet. ThemeModeDialog fetches ThemeViewModel
 * through Koin, watches its themeFlow, and passes the current mode to ThemeModeSelector. The
 * selector renders one radio row per ThemeMode entry and reports taps back to setThemeMode.
 */
package app.theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbemex.shortvideos.maker.templates.editor.theme.toggle.ThemeViewModel
import org.koin.androidx.compose.koinViewModel
import app.theme.ThemeMode

@Composable
fun ThemeModeSelector(
    currentMode: ThemeMode,
    onModeSelected: (ThemeMode) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text("Choose Theme Mode")
        // Rows follow the enum's declaration order, so adding a ThemeMode constant adds a row with
        // no other change here.
        ThemeMode.entries.forEach { mode ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp).clickable { onModeSelected(mode) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row and the radio both report the same mode, so a tap anywhere on the row
                // selects it. Which radio is checked depends only on the currentMode passed in by
                // the caller.
                RadioButton(
                    selected = currentMode == mode,
                    onClick = { onModeSelected(mode) }
                )
                Spacer(Modifier.width(8.dp))
                // Turns the constant name into a label; for example, DARK becomes dark and then
                // Dark.
                Text(mode.name.lowercase().replaceFirstChar { it.uppercaseChar() })
            }
        }
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemeModeDialog(onClose: () -> Unit) {
    val themeViewModel: ThemeViewModel = koinViewModel()
    // collectAsState recomposes the sheet whenever themeFlow emits, so the checked radio reflects
    // the ViewModel's state rather than the tap itself.
    val currentMode by themeViewModel.themeFlow.collectAsState()

    // skipPartiallyExpanded opens the sheet fully, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Choosing a mode does not close the sheet; only a dismiss request calls onClose.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = sheetState
    ) {
        ThemeModeSelector(currentMode) { themeViewModel.setThemeMode(it) }
    }
}
