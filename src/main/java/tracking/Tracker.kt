package tracking

import org.json.JSONObject

/** Where the app's analytics events go: an event name with its properties. */
interface Tracker {
    fun track(eventName: String, properties: JSONObject)

    fun trackEvent(eventName: String, properties: JSONObject) = track(eventName, properties)

    /** Properties that describe the user's session rather than one event (e.g. the onboarding flow). */
    fun trackJson(properties: JSONObject)

    /** The one-argument form (app.dispatch.StarterRunnable: the onboarding flow): as trackJson. */
    fun track(properties: JSONObject) = trackJson(properties)
}
