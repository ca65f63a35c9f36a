package app.startup

import app.dispatch.AmplitudaErrorHandler
import com.google.android.gms.tasks.OnFailureListener

/**
 * Reports a failed update-info fetch to the UpdateCheckCallback in target. (The shrinker had merged
 * an ad SDK's track-selection factory into this class; it is not kept.)
 */
class UpdateFailureListener(val target: Any) : OnFailureListener {

    override fun onFailure(exc: Exception) {
        val callback = target as UpdateCheckCallback
        AmplitudaErrorHandler.reportError("Failed to get update info: ", exc.message, "App_UPDATE")
        // Reports false so the caller continues as if no update were available.
        callback.invoke(false)
    }
}
