/*
 * Builds analytics events for the intro flow. Each function packs its own fields, plus the shared
 * install type, user category, payment plan and subscription status, into a Bundle. The Bundle is
 * then converted to JSON through AnalyticsCore.bundleToJson and sent through the shared tracker.
 */
package app.analytics

import android.os.Bundle
import analytics.events.AnalyticsCore
import analytics.events.AnalyticsTracker

fun logIntroAction(userAction: String) {
    val bundle = Bundle().apply {
        putString("user_action", userAction)
        putString("user_type", AnalyticsTracker.getInstallType())
        putString(
            "user_category",
            AnalyticsCore.userCategory
        )
        putString("payment_plan", AnalyticsCore.paymentPlan)
        putString("status", AnalyticsCore.subscriptionStatus)

    }
    AnalyticsTracker.tracker.trackEvent(
        "intro_indicators",
        AnalyticsCore.bundleToJson(bundle)
    )
}
fun logIntroExit(exitPage: Int, source: String, skipped: Boolean) {
    val bundle = Bundle().apply {
        // Every value goes into the Bundle as a string, so the page number is converted first.
        putString("exit_page", exitPage.toString())
        putString("source", source)
        putString("user_type", AnalyticsTracker.getInstallType())
        putString(
            "user_category",
            AnalyticsCore.userCategory
        )
        putString("payment_plan", AnalyticsCore.paymentPlan)
        putString("status", AnalyticsCore.subscriptionStatus)

    }

    // A skipped intro and a completed intro share the same payload and differ only in event name,
    // e.g. skipped = true sends intro_skipped.
    val eventName = if (skipped) "intro_skipped" else "intro_completed"

    AnalyticsTracker.tracker.trackEvent(
        eventName,
        AnalyticsCore.bundleToJson(bundle)
    )
}
