/*
 * Builds one ad event's parameters into a Bundle, converts it with AnalyticsCore.bundleToJson and
 * sends it to the shared tracker under the event name the caller passes.
 */
package analytics.events

import android.os.Bundle

object AdEventLogger {
    fun logAdEvent(adRequestFrom: String, adId: String, adStatus: String, eventName: String, failReason: String?) {
        val params = Bundle().apply {
            putString("user_category", AnalyticsCore.userCategory)
            putString("ad_request_from", adRequestFrom)
            putString("ad_id", adId)
            putString("ad_status", adStatus)
            // A null failReason leaves the ad_fail_reason key out altogether.
            failReason?.let {
                putString("ad_fail_reason", it)
            }
        }
        AnalyticsTracker.tracker.track(eventName, AnalyticsCore.bundleToJson(params))
    }
}
