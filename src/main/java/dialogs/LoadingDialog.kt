/*
 * Composes a modal dialog with an indeterminate spinner and a text while visible is true, and
 * composes nothing otherwise. Only the caller can close it.
 */
package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.appColors

/** A dialog with a spinner and [text], shown while [visible]; back and outside taps don't close it. */
@Composable
fun LoadingDialog(text: String, visible: Boolean) {
    // When visible turns false, nothing is composed, and that removes the dialog.
    if (!visible) return
    // The empty dismiss callback and both dismiss flags set to false mean the user can't close it;
    // only the caller can, by setting visible to false.
    AppDialog(dismissOnBackPress = false, dismissOnClickOutside = false, onDismissRequest = {}) {
        Row(
            modifier = Modifier.background(appColors().surface, RoundedCornerShape(12.dp)).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No progress value is passed, so the spinner keeps turning without showing how far
            // the work has got.
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = appColors().primary)
            Text(text = text, color = appColors().onSurface)
        }
    }
}
