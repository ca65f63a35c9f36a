/*
 * Sends "notification_event" for opening a notification and for answering the notification
 * permission request. The two are told apart by user_action, and each carries the shared user
 * state from AnalyticsCore.
 */
package analytics.events

import android.os.Bundle

object NotificationEvents {
    fun logNotificationOpen(type: String, notificationKey: String?) {
        try {
            val params = Bundle().apply {
                putString("platform_type", type)
                putString("user_action", "notification_open")
                // A null key is stored as null, and bundleToJson turns it into JSONObject.NULL, so
                // the key is still present in the sent properties.
                putString("notification_key", notificationKey)
                putString("user_category", AnalyticsCore.userCategory)
                putString("payment_plan", AnalyticsCore.paymentPlan)
                putString("status", AnalyticsCore.subscriptionStatus)
            }
            AnalyticsTracker.tracker.track("notification_event", AnalyticsCore.bundleToJson(params))
        } catch (e: Exception) {
        }
    }

    fun logNotificationPermission(isGranted: Boolean) {
        val params = Bundle().apply {
            // The result is sent as the text "granted" or "denied", not as a JSON boolean.
            putString("is_granted", if (isGranted) "granted" else "denied")
            putString("user_action", "notification_permission")
            putString("user_category", AnalyticsCore.userCategory)
            putString("payment_plan", AnalyticsCore.paymentPlan)
            putString("status", AnalyticsCore.subscriptionStatus)
        }
        AnalyticsTracker.tracker.track("notification_event", AnalyticsCore.bundleToJson(params))
    }
}
