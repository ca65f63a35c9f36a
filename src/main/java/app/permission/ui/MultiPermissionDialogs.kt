/*
 * Requests several runtime permissions from Compose, optionally showing an explanation dialog
 * first and a go-to-settings dialog after a denial. On API 33 and above, the READ_MEDIA_AUDIO
 * entry is requested through its own permission state before the remaining ones, and on API 34+ a
 * selected-media-only grant counts for the non-audio group. Two lambda holders, rebuilt on each
 * composition, let the dialogs and the one-time initial check launch the request or test grant
 * state whichever API branch built them. The caller hears back through isGranted, or through
 * onDone when access is not obtained.
 */
package app.permission.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import analytics.events.EventLogger
import app.util.findActivity
import app.util.AppLog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.melbemex.shortvideos.maker.templates.editor.helpers.permissions.model.DialogParams

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun showMultiplePermissions(
    permissions: List<String>,
    photoAndVideoParams: DialogParams?,
    audioParams: DialogParams?,
    isGranted: () -> Unit,
    onDone: () -> Unit
) {
    val context = LocalContext.current
    // A null params object switches that dialog off, and each dialog's !! relies on this.
    val showPhotoDialog     = photoAndVideoParams != null
    val showAudioDialog     = audioParams != null
    // These saveable flags survive configuration changes: showPhotoAudioDialog drives the
    // explanation dialog built from photoAndVideoParams, photoAudioParams drives the settings
    // dialog built from audioParams, and checkInitialState keeps the first-run check to one run.
    val showPhotoAudioDialog= rememberSaveable { mutableStateOf(false) }
    val photoAudioParams    = rememberSaveable { mutableStateOf(false) }
    val checkInitialState   = rememberSaveable { mutableStateOf(true) }
    // Launches the permission request(s) for the current API level
    val permissionResult    = remember { mutableStateOf<() -> Unit>({ }) }
    // Reports whether everything requested is already granted
    val permissionAllReady  = remember { mutableStateOf<() -> Boolean>({ false }) }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // photoAndVideoPermissions keeps only READ_MEDIA_AUDIO and audioPermissions keeps all
        // others, so [READ_MEDIA_AUDIO, READ_MEDIA_IMAGES] splits into [READ_MEDIA_AUDIO] and
        // [READ_MEDIA_IMAGES].
        val photoAndVideoPermissions = remember(permissions) { permissions.filter { it == Manifest.permission.READ_MEDIA_AUDIO } }
        val audioPermissions         = remember(permissions) { permissions.filter { it != Manifest.permission.READ_MEDIA_AUDIO } }
        val needPhotoVideo           = photoAndVideoPermissions.isNotEmpty()
        val needAudio                = audioPermissions.isNotEmpty()
        // This is captured on the first composition and is true when READ_MEDIA_AUDIO was
        // requested; together with audioDenied, it blocks success even when the other group is
        // granted.
        val needAudioPermissions     = rememberSaveable { mutableStateOf(needPhotoVideo) }
        val audioDenied              = rememberSaveable { mutableStateOf(false) }

        // This state requests the non-audio group. For example, with images granted but audio
        // refused earlier, allGranted is true, yet the audio check routes to the settings dialog
        // or onDone.
        val photoAndVideoPermissionState = rememberMultiplePermissionsState(
            permissions = audioPermissions,
            onPermissionsResult = { result ->
                val allGranted = result.all { it.value } || isPartialMediaAccessGranted(context)
                if (allGranted && !(needAudioPermissions.value && audioDenied.value)) {
                    isGranted()
                } else if (showAudioDialog) {
                    photoAudioParams.value = true
                } else {
                    onDone()
                }
            }
        )

        // This state asks for READ_MEDIA_AUDIO, records a refusal, then chains into the other
        // group if it is needed and still missing. For [READ_MEDIA_AUDIO, READ_MEDIA_IMAGES] with
        // nothing granted, allowing audio leads to the images request, whose callback calls
        // isGranted once images are allowed.
        val audioPermissionState = rememberMultiplePermissionsState(
            permissions = photoAndVideoPermissions,
            onPermissionsResult = { result ->
                audioDenied.value = !result.all { it.value }
                if (needAudio && !photoAndVideoPermissionState.allPermissionsGranted && !isPartialMediaAccessGranted(context)) {
                    photoAndVideoPermissionState.launchMultiplePermissionRequest()
                } else if (!(needAudioPermissions.value && audioDenied.value)) {
                    isGranted()
                } else if (showAudioDialog) {
                    photoAudioParams.value = true
                } else {
                    onDone()
                }
            }
        )

        // The audio request goes first; if neither group is present, success is reported at once.
        permissionResult.value = {
            when {
                needPhotoVideo -> audioPermissionState.launchMultiplePermissionRequest()
                needAudio -> photoAndVideoPermissionState.launchMultiplePermissionRequest()
                else -> isGranted()
            }
        }

        // Each group is ready when it was not requested or is already granted.
        permissionAllReady.value = {
            (!needPhotoVideo || audioPermissionState.allPermissionsGranted) &&
                (!needAudio || photoAndVideoPermissionState.allPermissionsGranted || isPartialMediaAccessGranted(context))
        }
    } else {
        // Below API 33 everything goes in one request, and isPartialMediaAccessGranted returns
        // false there, so only a full grant calls isGranted.
        val audioPermissionState = rememberMultiplePermissionsState(
            permissions = permissions,
            onPermissionsResult = { result ->
                val isAllPermissionsGranted = result.all { it.value }
                if (isAllPermissionsGranted || isPartialMediaAccessGranted(context)) {
                    isGranted()
                } else if (showAudioDialog) {
                    photoAudioParams.value = true
                } else {
                    onDone()
                }
            }
        )
        permissionResult.value = { audioPermissionState.launchMultiplePermissionRequest() }
        permissionAllReady.value = { audioPermissionState.allPermissionsGranted }
    }

    // showPhotoAudioDialog is set true only when showPhotoDialog holds. Confirming launches the
    // request built above, and dismissing ends the flow through onDone without asking.
    if (showPhotoAudioDialog.value) {
        EventLogger.logEvent("media_permission_dialouge_display")
        showPermissionDialog(
            dialogParams = photoAndVideoParams!!,
            onConfirmButtonClicked = {
                showPhotoAudioDialog.value = false
                checkInitialState.value = false
                permissionResult.value()
            },
            onDismiss = {
                showPhotoAudioDialog.value = false
                onDone()
            }
        )
    }

    // This is set true only when showAudioDialog holds; both buttons close it and call onDone, and
    // confirm first opens the app's settings page.
    if (photoAudioParams.value) {
        showPermissionDialog(
            dialogParams = audioParams!!,
            onConfirmButtonClicked = {
                // Open the app's system settings page so denied permissions can be granted there
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.findActivity()!!.startActivity(intent)
                photoAudioParams.value = false
                onDone()
            },
            onDismiss = {
                photoAudioParams.value = false
                onDone()
            }
        )
    }

    // The flag is cleared before any callback, so a recomposition caused by isGranted or the
    // effect does not repeat the check. This block must follow the holder assignments, or it would
    // call their defaults.
    if (checkInitialState.value) {
        checkInitialState.value = false

        val hasAllPermissions = permissionAllReady.value.invoke()
        AppLog.recordLog("V603_PERM", "initial check: alreadyGranted=$hasAllPermissions sdk=${Build.VERSION.SDK_INT} permissions=$permissions", false)
        if (hasAllPermissions) {
            isGranted()
        } else {
            // The request or dialog is started from an effect rather than during composition; the
            // explanation dialog comes first only when photoAndVideoParams was given.
            LaunchedEffect(Unit) {
                if (showPhotoDialog) {
                    showPhotoAudioDialog.value = true
                } else {
                    permissionResult.value()
                }
            }
        }
    }
}



/**
 * True when on Android 14 (API 34)+ only READ_MEDIA_VISUAL_USER_SELECTED is
 * granted, while neither READ_MEDIA_IMAGES nor READ_MEDIA_VIDEO is.
 * Returns false on API < 34 where the limited permission doesn't exist.
 */
fun isPartialMediaAccessGranted(context: Context): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return false

    val visualUserSelectedGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
    ) == PackageManager.PERMISSION_GRANTED

    val fullImagesGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.READ_MEDIA_IMAGES
    ) == PackageManager.PERMISSION_GRANTED

    val fullVideoGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.READ_MEDIA_VIDEO
    ) == PackageManager.PERMISSION_GRANTED

    // For example, a user who chose "Select photos" holds only the selected-media permission, so
    // this returns true; once READ_MEDIA_IMAGES or READ_MEDIA_VIDEO is granted, it returns false.
    return visualUserSelectedGranted && !fullImagesGranted && !fullVideoGranted
}
