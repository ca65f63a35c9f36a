package app.dashboard.compose

import android.app.Activity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * The dashboard's exit question, shown while the caller composes it: Exit closes the activity,
 * Cancel (or a tap outside / back) calls [onDismiss], which clears the caller's flag.
 */
@Composable
fun ExitAppDialog(activity: Activity, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.exit_label)) },
        confirmButton = {
            TextButton(onClick = { activity.finish() }) { Text(stringResource(R.string.exit_label)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
    )
}
