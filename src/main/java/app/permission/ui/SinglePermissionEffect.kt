/*
 * A granted status calls onGranted; otherwise the caller's flag chooses between raising a
 * rationale state and launching the system request.
 */
package app.permission.ui

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
internal suspend fun SinglePermissionEffect(
    permissionState: PermissionState,
    onGranted: () -> Unit,
    requestAllowed: Boolean,
    showRationale: MutableState<Boolean>
) {
    when (permissionState.status) {
        PermissionStatus.Granted -> onGranted()
        else -> {
            // True only sets showRationale so a dialog can ask first; false launches the request
            // directly.
            if(requestAllowed){
                showRationale.value = true
            }
            else{
                permissionState.launchPermissionRequest()
            }
        }
    }
}
