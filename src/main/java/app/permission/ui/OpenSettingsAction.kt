/*
 * Opens this app's system details settings screen as a plain () -> Unit callback, logging the tap
 * first, then sets permissionState to false and calls onDone, in that order.
 */
package app.permission.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.util.findActivity
import analytics.events.EventLogger

class OpenSettingsAction(
    val context: Context,
    val permissionState: MutableState<Boolean>,
    val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        EventLogger.logEvent("media_permission_open_setting")
        // The !! throws a NullPointerException when the context has no activity, so no screen
        // opens and onDone never runs.
        val activity = context.findActivity()!!
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", context.packageName, null)
            }
        )
        permissionState.value = false
        onDone()
    }
}
