/*
 * Builds the parameters for an app-event request as an Android Bundle. buildEventBundle always
 * sets the event name and app id. For custom app events it also adds a JSON array from
 * buildCustomEventsJson, which copies the list and drops deprecated events before collecting
 * payloads. Both methods return null when ErrorTracker.isTracked is true for the builder, and also
 * when any step throws, after reporting the throwable.
 */
package app.attribution

import android.os.Bundle
import com.facebook.appevents.d_2
import com.facebook.internal.k_2
import belvera.ErrorTracker
import app.events.deprecation.DeprecatedEvents
import org.json.JSONArray

object EventParamsBuilder {

    fun buildCustomEventsJson(applicationId: String, events: List<d_2>): JSONArray? {
        if (ErrorTracker.isTracked(this)) return null
        return try {
            val array = JSONArray()

            val filteredEvents = events.toMutableList().apply {
                DeprecatedEvents.filterDeprecatedEvents(this)
            }
            var hasRestrictedEventsEnabled = false
            if (!ErrorTracker.isTracked(this)) {
                try {
                    val appSettings = k_2.k(applicationId, false)
                    if (appSettings != null) {
                        hasRestrictedEventsEnabled = appSettings.a
                    }
                } catch (t: Throwable) {
                    ErrorTracker.reportException(this, t)
                }
            }
            // An event is kept when its d flag is false, or in every case once the settings flag
            // is true. A failed or null settings lookup leaves the flag false.
            filteredEvents.forEach { event ->
                if (!event.d || hasRestrictedEventsEnabled) {
                    array.put(event.b)
                }
            }
            array
        } catch (t: Throwable) {
            ErrorTracker.reportException(this, t)
            null
        }
    }

    @JvmStatic fun buildEventBundle(
        eventType: AppEventsLoggerImpl.EventType,
        applicationId: String,
        appEvents: List<d_2>
    ): Bundle? {
        if (ErrorTracker.isTracked(EventParamsBuilder::class.java)) return null
        return try {
            val bundle = Bundle().apply {
                putString("event", eventType.eventName)
                putString("app_id", applicationId)
            }
            if (AppEventsLoggerImpl.EventType.CUSTOM_APP_EVENTS == eventType) {
                // A null array makes the !! throw, and the catch below turns that into a null
                // bundle. An empty array also gives null, so custom_events is never added with no
                // entries.
                val array = buildCustomEventsJson(applicationId, appEvents)!!
                if (array.length() == 0) return null
                bundle.putString("custom_events", array.toString())
            }
            bundle
        } catch (t: Throwable) {
            ErrorTracker.reportException(EventParamsBuilder::class.java, t)
            null
        }
    }
}
