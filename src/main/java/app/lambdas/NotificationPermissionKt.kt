@file:JvmName("NotificationPermissionKt")

package app.lambdas

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.prefs.SetNotificationPermission
import app.prefs.editAsync
import analytics.events.NotificationEvents
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

/**
 * Requests the POST_NOTIFICATIONS permission, or updates the UI state if it is already granted.
 *
 * @param requestPermissionLauncher The ActivityResultLauncher for requesting permissions.
 * @param othersUiStateViewModel The ViewModel for managing UI state related to other controls.
 */
fun Activity.requestNotificationPermission(
    requestPermissionLauncher: ActivityResultLauncher<String>,
    othersUiStateViewModel: OthersUIStateControlsViewModel
) {
    // The flag is stored as true before the check, so it is set whether or not permission turns
    // out to be granted.
    val prefs = getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    prefs.editAsync(SetNotificationPermission(true))

    // When permission is missing, only the request is launched, and the UI state is left for the
    // launcher's result callback.
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
        == PackageManager.PERMISSION_GRANTED
    ) {
        // Log analytics event for notification permission granted
        NotificationEvents.logNotificationPermission(true)
        // Permission granted, update the UI state
        othersUiStateViewModel.isDownloading.value = false
        othersUiStateViewModel.isError.value = true
    } else {
        // Permission not granted, launch the permission request
        requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
    }
}
