package app.startup

import app.dispatch.AmplitudaErrorHandler
import com.google.android.gms.tasks.OnFailureListener
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil

/**
 * One object serves two roles. target is cast to what each role needs, so a mismatched target
 * throws only when that callback runs.
 */
class UpdateFailureListener(val target: Any) : OnFailureListener, TrackSelectionUtil.AdaptiveTrackSelectionFactory {
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    override fun onFailure(exc: Exception) {
        val callback = target as UpdateCheckCallback
        AmplitudaErrorHandler.reportError("Failed to get update info: ", exc.message, "App_UPDATE")
        // Reports false so the caller continues as if no update were available.
        callback.invoke(false)
    }
}
