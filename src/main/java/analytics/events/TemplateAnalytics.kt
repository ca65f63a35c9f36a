/*
 * Each function builds a Bundle with template details plus the current user category, payment plan
 * and subscription status from AnalyticsCore. It converts the Bundle with
 * AnalyticsCore.bundleToJson and sends it through AnalyticsTracker.tracker.trackEvent under a
 * fixed event name.
 */
package analytics.events

import android.os.Bundle

/**
 * Unlike logTemplateView, this also records userAction, under "fullscreen_player". All values are
 * stored exactly as passed, without lowercasing.
 */
fun logFullscreenPlayer(tempCategory: String, tempName: String, userAction: String) {
    Bundle().apply {
        putString("temp_category", tempCategory)
        putString("temp_name", tempName)
        putString("user_action", userAction)
        putString("user_category", AnalyticsCore.userCategory)
        putString("payment_plan", AnalyticsCore.paymentPlan)
        putString("status", AnalyticsCore.subscriptionStatus)
    }.also {
        AnalyticsTracker.tracker.trackEvent("fullscreen_player", AnalyticsCore.bundleToJson(it))
    }
}

fun logTemplateView(tempCategory: String, tempName: String) {
    Bundle().apply {
        putString("temp_category", tempCategory)
        putString("temp_name", tempName)
        putString("user_category", AnalyticsCore.userCategory)
        putString("payment_plan", AnalyticsCore.paymentPlan)
        putString("status", AnalyticsCore.subscriptionStatus)
    }.also {
        AnalyticsTracker.tracker.trackEvent("template_view", AnalyticsCore.bundleToJson(it))
    }
}
