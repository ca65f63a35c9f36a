/*
 * Decides what follows a photo and video media request by combining its result with audio flags
 * held in shared state. Full or limited photo access leads to onAllGranted when audio is granted.
 * It leads to a pending audio request when audio was permanently denied and may be asked again,
 * and to onDenied otherwise. A photo denial, or a result without photo keys, is resolved by its
 * own rules below.
 */
package app.permission.ui

import app.util.ActivityUtils
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import analytics.events.EventLogger
import app.util.AppLog
import app.util.DebugLog

class PhotoPermissionResultHandler(
    private val context: Context,
    private val onAllGranted: () -> Unit,
    private val onDenied: () -> Unit,
    private val audioGranted: MutableState<Boolean>,
    private val canAskAudio: Boolean,
    private val audioDenied: MutableState<Boolean>,
    private val audioPending: MutableState<Boolean>,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        DebugLog.write("postAnalytics", "media_result:${result.toString().logObject()}")
        // Only image and video keys drive the photo branch; any other key, such as audio, is
        // ignored there.
        val photoPermissions = result.keys.filter {
            it == android.Manifest.permission.READ_MEDIA_IMAGES ||
                it == android.Manifest.permission.READ_MEDIA_VIDEO
        }
        if (photoPermissions.isNotEmpty()) {
            val photoOk = photoPermissions.all { result[it] == true }
            // Partial access is checked only when full photo access was not granted.
            val limited = !photoOk && isPartialMediaAccessGranted(context)
            AppLog.recordLog(
                "V603_PERM",
                "media result: allPhotoGranted=$photoOk limited=$limited audioGranted=${audioGranted.value} sdk=${Build.VERSION.SDK_INT} result=$result",
                true
            )
            if (photoOk) {
                EventLogger.logEvent("phone_photo_dialouge_allowed_all")
                if (audioGranted.value) {
                    onAllGranted.invoke()
                } else if (audioDenied.value && canAskAudio) {
                    audioPending.value = true
                } else {
                    onDenied.invoke()
                }
            } else if (limited) {
                EventLogger.logEvent("phone_photo_dialouge_allowed_limited")
                if (audioGranted.value) {
                    onAllGranted.invoke()
                } else if (audioDenied.value && canAskAudio) {
                    audioPending.value = true
                } else {
                    onDenied.invoke()
                }
            } else {
                EventLogger.logEvent("phone_photo_dialouge_denied")
                // True if any photo permission was denied with no rationale left to show, which
                // means the system will not ask again.
                val isPermanentlyDenied = photoPermissions.any { permission ->
                    result[permission] == false &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(
                            ActivityUtils.findActivity(context)!!,
                            permission
                        )
                }
                // && binds tighter than ||, so with canAskAudio false this always denies. For
                // example, a permanent photo denial with audio not denied and canAskAudio true
                // gives false, so audioPending is set.
                if (!isPermanentlyDenied && !audioDenied.value || !canAskAudio) {
                    onDenied.invoke()
                } else {
                    if (isPermanentlyDenied) {
                        EventLogger.logEvent("phone_photo_dialouge_denied_1")
                    }
                    audioPending.value = true
                }
            }
        } else {
            // With no photo keys, any false denies; an all-true or empty result succeeds only if
            // audio is granted.
            if (result.values.any { !it }) {
                onDenied.invoke()
            } else if (audioGranted.value) {
                onAllGranted.invoke()
            } else {
                onDenied.invoke()
            }
        }
    }
}
