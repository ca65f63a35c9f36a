/*
 * Holds the user state that events attach and sends dashboard, screen-view and export events. Each
 * event is built as a Bundle and turned into JSON by bundleToJson before it goes to
 * AnalyticsTracker.tracker. Screen views pass two gates first: a skip list and a once-per-key
 * record in AnalyticsTracker.sentEvents. The other event objects in this package reuse
 * bundleToJson and read these state fields.
 */
package analytics.events

import app.dispatch.ParamFactory
import app.util.DebugLog

import android.os.Bundle

import org.json.JSONObject

object AnalyticsCore {
    /**
     * Read at send time. OnboardingEvents.logInterestCategory overwrites it, so events sent after
     * that report the new value.
     */
    var userCategory: String = "default"
    var paymentPlan: String = "in-active"
    var subscriptionStatus: String = "unpaid"


    fun logDashboardAction(userAction: String) {
        val params = Bundle().apply {
            putString("user_action", userAction)
            putString("user_category", userCategory)
            putString("payment_plan", paymentPlan)
            putString("status", subscriptionStatus)
        }
        AnalyticsTracker.tracker.track("dashboard", bundleToJson(params))
    }

    fun logViewScreen(onBoardingName: String) {
        logViewScreenWithProps(onBoardingName, emptyMap())

    }

    fun logViewScreenWithProps(screenName: String, extraProps: Map<String, String>) {
        // Screen names in allowedScreens return early and are never sent.
        if (screenName in AnalyticsTracker.allowedScreens) return
        // Only the first view of each screen name in the process goes out, because later calls
        // find the key already recorded.
        if (!AnalyticsTracker.tryRecordEvent("view_screen:$screenName")) return

        val params = ParamFactory.createBundle("screen_name", screenName).apply {
            extraProps.forEach { (key, value) -> putString(key, value) }
            // These puts run after extraProps, so an extra key named user_category, payment_plan
            // or status is overwritten.
            putString("user_category", userCategory)
            putString("payment_plan", paymentPlan)
            putString("status", subscriptionStatus)
        }
        AnalyticsTracker.tracker.track("view_screen", bundleToJson(params))
    }


    fun logVideoExported(videoStatus: String) {
        val params = Bundle().apply {
            putString("video_exported", videoStatus)
            putString("user_category", userCategory)
            putString("payment_plan", paymentPlan)
            putString("status", subscriptionStatus)
        }
        AnalyticsTracker.tracker.track("video_exported", bundleToJson(params))
    }

    fun bundleToJson(bundle: Bundle): JSONObject {
        val json = JSONObject()
        try {
            for (key in bundle.keySet()) {
                // Strings, booleans and numbers keep their JSON type, and nested Bundles become
                // nested objects through recursion. Any other value becomes its toString text, and
                // a null value becomes JSONObject.NULL.
                when (val value: Any? = bundle.get(key)) {
                    is CharSequence -> json.put(key, value)
                    is Boolean -> json.put(key, value)
                    is Int -> json.put(key, value)
                    is Long -> json.put(key, value)
                    is Double -> json.put(key, value)
                    is Float -> json.put(key, value)
                    is Bundle -> json.put(key, bundleToJson(value))
                    else -> json.put(key, value?.toString() ?: JSONObject.NULL)
                }
            }
        } catch (e: Exception) {
            // An exception ends the whole loop, so the returned object keeps only the keys written
            // before it. For example, a Double NaN makes JSONObject.put throw.
            DebugLog.log("Bundle2Json Error: ", e.message.toString())
        }
        return json
    }
}
