/*
 * Opens this app's system settings page, then hides the dialog and notifies the caller;
 * implementing () -> Unit lets an instance serve as a plain callback.
 */
package app.permission.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.util.findActivity

internal class OpenAppSettingsAction(
    private val context: Context,
    private val showDialog: MutableState<Boolean>,
    private val onFinished: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        val activity = context.findActivity()!!

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts(
                "package",
                context.packageName,
                null
            )
        }

        activity.startActivity(intent)

        // This is reached only if startActivity did not throw.
        showDialog.value = false
        onFinished()
    }
}
