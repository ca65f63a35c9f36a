/*
 * Reports the result of a multi-permission media request. Success means every entry is granted;
 * otherwise it sets the rationale flag when some permission is permanently denied and a rationale
 * may be shown, and calls onDenied in every other case.
 */
package app.permission.ui

import app.util.ActivityUtils
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import analytics.events.EventLogger
import app.util.DebugLog

class MediaPermissionResultHandler(
    private val onAllGranted: () -> Unit,
    private val canShowRationale: Boolean,
    private val onDenied: () -> Unit,
    private val context: Context,
    private val rationaleShown: MutableState<Boolean>,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        DebugLog.write("postAnalytics", "media_result:${result.toString().logObject()}")

        // all on an empty map is true, so an empty result counts as fully granted.
        val granted = result.values.all { it }
        if (granted) {
            EventLogger.logEvent("media_permission_allowed")
            onAllGranted.invoke()
        } else {
            EventLogger.logEvent("media_permission_denied")
            // Finds the first permission that was denied with no rationale left. A denial that
            // still allows a rationale gives null and goes to onDenied.
            val denied = result.keys.firstOrNull { permission ->
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    ActivityUtils.findActivity(context)!!,
                    permission
                ) && result[permission] == false
            }
            if (denied != null && canShowRationale) {
                rationaleShown.value = true
            } else {
                onDenied.invoke()
            }
        }
    }
}
