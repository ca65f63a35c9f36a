package app.helpers

import analytics.events.AnalyticsCore
import android.app.Activity

object ActivityHelper {
    /**
     * Runs first when a paywall's purchase succeeds, before its coins are synced: from then on
     * the analytics events carry the paid status.
     */
    fun onPurchaseSuccess(activity: Activity) {
        AnalyticsCore.subscriptionStatus = "paid"
    }
}
