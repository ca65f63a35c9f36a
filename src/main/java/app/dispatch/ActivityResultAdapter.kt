package app.dispatch

import analytics.events.EventLogger
import analytics.events.NotificationEvents
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import app.prefs.SetNotificationPermissionAllowed
import app.prefs.editAsync
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.MainActivity
import provider.ValueProvider
import result.ResultCallback
import yads.InstanceProvider

/**
 * One owner serves three interfaces; each method casts owner to its own type, so only the matching
 * call works for a given owner.
 */
class ActivityResultAdapter(val owner: Any?) : ValueProvider, BinarySearchSeeker.SeekTimestampConverter, ResultCallback {
    override fun get(): Any? = InstanceProvider.provide(owner as InstanceProvider)

    /**
     * The permission outcome is logged, published and stored before the prompt flags change.
     */
    override fun onActivityResult(result: Any?) {
        val activity = owner as MainActivity
        val allowed = result as Boolean
        if (allowed) {
            EventLogger.logEvent("notifications_allowed")
        } else {
            EventLogger.logEvent("notifications_disallowed")
        }
        NotificationEvents.setNotificationsAllowed(allowed)
        // Mode 0 opens the preferences in private mode.
        val sharedPreferences = activity.getSharedPreferences("ReelsMelbemex_preferences", 0)
        sharedPreferences.editAsync(SetNotificationPermissionAllowed(allowed))
        activity.viewModel.isPermissionPromptShown.value = false
        activity.viewModel.isPermissionResultReceived.value = true
    }

    /**
     * Maps a time in microseconds to a sample number.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long = (owner as FlacStreamMetadata).getSampleNumber(timeUs)
}
