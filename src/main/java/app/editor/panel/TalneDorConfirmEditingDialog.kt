package app.editor.panel

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.theme.AppTheme

@Composable
fun TalneDorConfirmEditingDialog(
    context: Context,
    onContinueEditing: () -> Unit,
    onFinish: () -> Unit,
) {
    // Starts false, so finishAllowed stays false until the ad state load reports success.
    val finishAllowed = remember { mutableStateOf(false) }
    val colors = AppTheme.colors()

    // Check once
    LaunchedEffect(Unit) {
        // The success callback sets the flag true and the failure callback sets it false, so the
        // last callback to run decides the value.
        // waits for app.nativead.AdStateStore (the ad card's state): not in the build yet
        // AdStateStore.load(
        //     context,
        //     "bg_remover_export_confirm",
        //     false,
        //     { finishAllowed.value = true },
        //     { finishAllowed.value = false }
        // )
    }

    // onDismissRequest is empty, so back presses and outside taps do nothing. The dialog closes
    // only when the caller stops composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        Card(colors = CardDefaults.cardColors(containerColor = colors.background)) {
            // waits for ConfirmCardContent's native ad card (AdFallbackComposables): not in the build yet
            // ConfirmCardContent(finishAllowed)
            Row {
                TextButton(onClick = onContinueEditing) {
                    Text("Continue editing", color = colors.text)
                }
                TextButton(onClick = onFinish) {
                    Text("Finish", color = colors.text)
                }
            }
        }
    }
}
