/*
 * Sends "campaign_event" to record how an install was attributed, for the "meta" app-link path and
 * for the Google install referrer. Each event carries the time since launch and the shared user
 * state from AnalyticsCore. Both methods fill the same keys so the events line up. The Google
 * method fixes method_called, app_status and campaign_ids_keys, and takes its data key from the
 * caller.
 */
package analytics.events

import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

import android.os.Bundle
import android.os.SystemClock

object CampaignEvents {
    fun formatElapsedTime(): String {
        // Subtracts AppClass.startElapsedMillis from SystemClock.elapsedRealtime and prints
        // seconds to one decimal, so a 2345 ms gap gives "2.3s". The format uses the default
        // locale, so some locales print "2,3s".
        return "%.1fs".format((SystemClock.elapsedRealtime() - AppClass.startElapsedMillis) / 1000.0)
    }

    fun logMetaCampaign(methodCalled: String, dataDetails: String, appStatus: String) {
        val params = Bundle().apply {
            putString("user_from_campaign", "meta")
            putString("method_called", methodCalled)
            putString("data_url", dataDetails)
            putString("app_status", appStatus)
            // These are key names sent as fixed strings, not values read from the campaign data.
            putString("campaign_ids_keys", "campaign_ids")
            putString("campaign_data_key", "al_applink_data")
            putString("duration_from_launch", formatElapsedTime())
            putString("user_category", AnalyticsCore.userCategory)
            putString("payment_plan", AnalyticsCore.paymentPlan)
            putString("status", AnalyticsCore.subscriptionStatus)
        }
        AnalyticsTracker.tracker.track("campaign_event", AnalyticsCore.bundleToJson(params))
    }

    fun logGoogleCampaign(dataDetails: String, appLinkDataKey: String) {
        val params = Bundle().apply {
            putString("user_from_campaign", "google")
            putString("method_called", "onGoogleInstallReferrerSetupFinished")
            putString("data_url", dataDetails)
            putString("app_status", "installed_from_campaign")
            // Google events send "none" here.
            putString("campaign_ids_keys", "none")
            putString("campaign_data_key", appLinkDataKey)
            putString("duration_from_launch", formatElapsedTime())
            putString("user_category", AnalyticsCore.userCategory)
            putString("payment_plan", AnalyticsCore.paymentPlan)
            putString("status", AnalyticsCore.subscriptionStatus)
        }
        AnalyticsTracker.tracker.track("campaign_event", AnalyticsCore.bundleToJson(params))
    }
}
