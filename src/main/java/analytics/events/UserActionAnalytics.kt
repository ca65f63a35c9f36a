/*
 * Both functions send the action with user category, payment plan and subscription status as a
 * "user_action" event. They use tracker.track rather than the trackEvent call used by the other
 * event files, and their bodies are identical.
 */
package analytics.events

import android.os.Bundle

fun logUserAction(userAction: String) {
    Bundle().apply {
        putString("user_action", userAction)
        putString("user_category", AnalyticsCore.userCategory)
        putString("payment_plan", AnalyticsCore.paymentPlan)
        putString("status", AnalyticsCore.subscriptionStatus)
    }.also { AnalyticsTracker.tracker.track("user_action", AnalyticsCore.bundleToJson(it)) }
}

fun logUserActionOnly(userAction: String) {

    Bundle().apply {
        putString("user_action", userAction)
        putString("user_category", AnalyticsCore.userCategory)
        putString("payment_plan", AnalyticsCore.paymentPlan)
        putString("status", AnalyticsCore.subscriptionStatus)
    }.also { AnalyticsTracker.tracker.track("user_action", AnalyticsCore.bundleToJson(it)) }
}
