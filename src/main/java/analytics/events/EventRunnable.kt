package analytics.events

import org.json.JSONObject

/** Sends one sanitized event name, queued by EventLogger on its single event thread. */
class EventRunnable(private val eventName: String, private val kind: Int) : Runnable {
    override fun run() {
        AnalyticsTracker.tracker.track(eventName, JSONObject())
    }
}
