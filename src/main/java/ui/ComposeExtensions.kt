package ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melbemex.shortvideos.maker.templates.editor.R

object ComposeExtensions {

    /**
     * Tells that the template needs a newer version of the app; "Update now" opens the app's store
     * page. Either button, or a tap outside, closes the dialog through onDismiss.
     */
    @Composable
    fun dismissibleDialog(context: Context, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            text = { Text(stringResource(R.string.update_required_message)) },
            confirmButton = {
                TextButton(onClick = {
                    onDismiss()
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
                    } catch (e: ActivityNotFoundException) {
                    }
                }) { Text(stringResource(R.string.update_now)) }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        )
    }
}
