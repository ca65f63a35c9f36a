/*
 * A Material alert dialog in which both buttons call onDismiss. The confirm button calls it before
 * it opens the paywall, so the dialog has already been asked to close when the paywall starts.
 */
package app.ui.common

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.paywall2.launchPaywall
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.R

/**
 * Tells that a locked dashboard option (the filters) is a premium feature and offers the
 * paywall; either button closes the dialog.
 */
@Composable
fun UnlockDialog(context: Context, onDismiss: () -> Unit) {
    // Tapping outside or pressing back goes to the same onDismiss as Cancel and opens no paywall.
    // Only the confirm button passes the "dashboard_filters" placement and Remotes.paywallType on
    // to launchPaywall.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.unlock_all_pro_features)) },
        text = { Text(stringResource(R.string.premium_feature)) },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                context.launchPaywall("dashboard_filters", Remotes.paywallType, null)
            }) { Text(stringResource(R.string.go_premium)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
    )
}
