/*
 * Records the outcome of a READ_MEDIA_AUDIO request in two shared flags, then picks one follow-up:
 * it launches the photo request, calls onAllowed, sets requestMediaNext, or calls onFinish. The
 * flags are written first because the follow-up choice reads them back.
 */
package app.permission.ui

import app.util.ActivityUtils
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import analytics.events.EventLogger
import app.util.AppLog
import app.util.DebugLog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
class AudioResultHandler(
    private val isMediaNext: Boolean,
    private val context: Context,
    private val photoDialog: MultiplePermissionsState,
    private val onAllowed:  () -> Unit,
    private val canRequestMedia: Boolean,
    private val onFinish: () -> Unit,
    private val audioGrantedState: MutableState<Boolean>,
    private val audioDeniedState: MutableState<Boolean>,
    private val requestMediaNext: MutableState<Boolean>,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        DebugLog.write("postAnalytics", "audio_result:${result.logObject()}")
        AppLog.recordLog(
            "V603_PERM",
            "audio result: $result, next=${if (isMediaNext) "media request" else "finish"}",
            true
        )
        // A missing key counts the same as false, so an empty result map is treated as a denial.
        val allowed = result[android.Manifest.permission.READ_MEDIA_AUDIO] == true
        if (allowed) {
            EventLogger.logEvent("phone_audio_dialouge_allowed")
            audioGrantedState.value = true
            audioDeniedState.value = false
        } else {
            val activity = ActivityUtils.findActivity(context)!!
            // After a denial, having no rationale to show means the system will not prompt again,
            // so denied marks a permanent denial; a plain denial clears the flag.
            val denied = !ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                android.Manifest.permission.READ_MEDIA_AUDIO
            )
            if (denied) {
                EventLogger.logEvent("phone_audio_dialouge_denied_1")
                audioDeniedState.value = true
            } else {
                EventLogger.logEvent("phone_audio_dialouge_denied")
                audioDeniedState.value = false
            }
            audioGrantedState.value = false
        }
        // A pending photo request wins whatever the audio result was; the other branches apply
        // only when no photo request follows.
        if (isMediaNext) {
            EventLogger.logEvent("phone_photo_dialouge_display")
            photoDialog.launchMultiplePermissionRequest()
        } else if (audioGrantedState.value) {
            onAllowed.invoke()
        } else if (audioDeniedState.value && canRequestMedia) {
            requestMediaNext.value = true
        } else {
            onFinish.invoke()
        }
    }
}
