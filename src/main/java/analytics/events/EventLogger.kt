/*
 * Queues event work on one background thread and counts home screen visits in shared preferences.
 * Both logEvent overloads hand their work to eventExecutor, whose single thread runs queued tasks
 * one at a time in submission order.
 */
package analytics.events

import app.prefs.editAsync
import app.util.DebugLog

import android.content.Context
import android.os.Bundle

import androidx.activity.ComponentActivity

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object EventLogger {
    val eventExecutor: ExecutorService =
        Executors.newSingleThreadExecutor(OptionChipUpdater())

    @JvmStatic
    fun logEvent(eventString: String) {
        try {
            // Trims the text, turns every character outside letters, digits and underscore into an
            // underscore, and keeps at most 40 characters. For example, " Open Editor-1 " becomes
            // "Open_Editor_1".
            val sanitizedEvent = eventString.trim().replace("[^a-zA-Z0-9_]".toRegex(), "_")
                .take(40)
            eventExecutor.execute(EventRunnable(sanitizedEvent, 0))


        } catch (e: Exception) {
            DebugLog.write("event_log_error", Unit.toString())
        }
    }

    /** The event with its parameters, sent on the same event thread. */
    @JvmStatic
    fun logEvent(eventString: String, params: Bundle) {
        // The Bundle is converted here on the caller's thread, so changes made to it after this
        // call do not reach the sent event.
        val properties = AnalyticsCore.bundleToJson(params)
        eventExecutor.execute { AnalyticsTracker.tracker.track(eventString, properties) }
    }

    fun incrementHomeScreenCount(context: ComponentActivity): Int {
        val prefs = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
        // A missing value reads as 0, so the first call returns 1.
        val newCount =
            context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
                .getInt("home_screens", 0) + 1
        prefs.editAsync(HomeScreensEditor(newCount))
        return newCount
    }
}
