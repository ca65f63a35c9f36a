// Stand-in for the app's Mixpanel-backed tracker: the Mixpanel analytics service is not rebuilt.
// Events are kept in memory (the latest ones, newest last) and written to the debug log, so the
// app's own analytics code runs and a test can see what it sent.
package analytics.events

import android.content.Context
import app.util.DebugLog
import org.json.JSONObject
import tracking.Tracker

class MixpanelTracker(context: Context) : Tracker {
    val events: MutableList<Pair<String, JSONObject>> = java.util.Collections.synchronizedList(ArrayList())
    val sessionProperties = JSONObject()

    override fun track(eventName: String, properties: JSONObject) {
        synchronized(events) {
            if (events.size >= 200) events.removeAt(0)
            events.add(eventName to properties)
        }
        DebugLog.write("analytics_log", "$eventName $properties")
    }

    override fun trackJson(properties: JSONObject) {
        synchronized(sessionProperties) {
            properties.keys().forEach { sessionProperties.put(it, properties.get(it)) }
        }
        DebugLog.write("analytics_log", "session $properties")
    }
}
