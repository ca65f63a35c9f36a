/*
 * Shows a color picker in a dialog while a local visibility flag, seeded from enabled, is true. It
 * passes that flag, a remembered color state and the existing color on to ColorPickerContent, so
 * the content can also close the dialog.
 */
package app.colorpicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import colors.PickerColors

@Composable
fun ColorPickerDialog(
    enabled: Boolean,
    onDismissRequest: () -> Unit,
    properties: DialogProperties,
    color: PickerColors.Color,
    onPickedColor: (Color) -> Unit
) {
    // Keyed on enabled, so a new enabled value recreates the flag; dismissing only clears this
    // local copy until the caller passes a different value.
    val showDialog = remember(enabled) { mutableStateOf(enabled) }
    // Remembered outside the if, so this state survives the dialog being hidden and shown again.
    val hsv = remember { mutableStateOf(Color.f) }
    if (showDialog.value) {
        // Hides the dialog and forwards the dismissal to the caller
        val currentOnDismissRequest = rememberUpdatedState(onDismissRequest)
        // The lambda reads onDismissRequest through the updated state, so it always calls the
        // latest callback without being rebuilt.
        val dismissHandler = remember(showDialog) {
            {
                showDialog.value = false
                currentOnDismissRequest.value()
            }
        }
        Dialog(dismissHandler, properties) {
            ColorPickerContent(
                onPickedColor = onPickedColor,
                showDialog = showDialog,
                hsvColor = hsv,
                existingColor = color
            )
        }
    }
}
