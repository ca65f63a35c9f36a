package app.dispatch

import analytics.events.EventLogger
import analytics.events.NotificationEvents
import androidx.activity.result.ActivityResultCallback
import app.prefs.SetNotificationPermissionAllowed
import app.prefs.editAsync
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.MainActivity

/**
 * Receives the notification permission result for MainActivity (owner). (The shrinker had merged
 * two library interfaces into this class, a media seeker's time converter and an ad SDK's
 * provider; they belong to those libraries and are not kept here.)
 */
class ActivityResultAdapter(val owner: Any?) : ActivityResultCallback<Boolean> {

    /**
     * The permission outcome is logged, published and stored before the prompt flags change.
     */
    override fun onActivityResult(result: Boolean) {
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
}
