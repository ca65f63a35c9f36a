/*
 * Asks for one runtime permission with optional explanation and settings dialogs. On first
 * composition a permission that is already granted goes straight to isGranted. Otherwise
 * dialogParams1, if present, shows an explanation whose confirm button launches the system prompt.
 * The prompt result reports a grant, shows the dialogParams2 dialog, or ends with onDone. Dialog
 * visibility lives in rememberSaveable flags, so it survives recreation.
 */
package app.permission.ui

import app.util.ActivityUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model.DialogParams

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun requestPermission(
    permission: String, dialogParams1: DialogParams?,
    dialogParams2: DialogParams?, isGranted: () -> Unit,
    onDone: () -> Unit
) {
    val uiContext = LocalContext.current
    val showFirstDialog = rememberSaveable { mutableStateOf(false) }
    val showSecondDialog = rememberSaveable { mutableStateOf(false) }
    // Runs after the system prompt closes. Branches are tried in order, so a grant always wins,
    // and without dialogParams2 every denial ends in onDone.
    val permissionState = rememberPermissionState(permission) { granted ->
        when {
            granted -> isGranted.invoke()
            /* Permanently denied: offer the settings dialog if there is one */
            dialogParams2 != null && !ActivityCompat.shouldShowRequestPermissionRationale(
                ActivityUtils.findActivity(uiContext)!!,
                permission
            ) -> showSecondDialog.value = true
            else -> onDone.invoke()
        }
    }

    // This flag is only set where dialogParams1 is non-null, which the !! relies on.
    if (showFirstDialog.value) {
        showPermissionDialog(
            dialogParams1!!,
            onConfirmButtonClicked = {
                /* Request the permission */
                showFirstDialog.value = false
                permissionState.launchPermissionRequest()
            }, onDismiss = {
                showFirstDialog.value = false
                /*Called when the permission is done Handling*/
                onDone.invoke()
            })
    }
    if (showSecondDialog.value) {
        showPermissionDialog(
            dialogParams2!!,
            onConfirmButtonClicked = OpenAppSettingsAction(uiContext, showSecondDialog, onDone),
            onDismiss = {
                showSecondDialog.value = false
                /*Called when the permission is done Handling*/
                onDone.invoke()
            })
    }

    // Keyed on Unit, this runs once when the composable enters composition, not when the arguments
    // change.
    LaunchedEffect(Unit) {
        when {
            permissionState.status.isGranted -> {
                isGranted.invoke()
            }
            // With no grant and no dialogParams1, nothing happens here, so neither isGranted nor
            // onDone is called.
            dialogParams1 != null -> showFirstDialog.value = true
        }
    }
}

@Composable
fun showPermissionDialog(
    dialogParams: DialogParams,
    onConfirmButtonClicked: () -> Unit,
    onDismiss: () -> Unit
){
    PermissionDialogContent(dialogParams,onConfirmButtonClicked,onDismiss)
}
