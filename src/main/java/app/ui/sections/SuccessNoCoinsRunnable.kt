/*
 * Completes a purchase whose coin sync failed. run marks the analytics status as paid, shows the
 * subscribed toast and logs success tagged purchased_with_no_coins with the option's identifier.
 * It then resyncs the subscription status and leaves the paywall through routeAfterPaywall.
 */
package app.ui.sections

import com.melbemex.shortvideos.maker.templates.editor.R
import analytics.events.AnalyticsCore
import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import app.util.UiUtils
import com.revenuecat.purchases.CustomerInfo
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_no_trial.InAppWeeklySliderNoTrialActivity

class SuccessNoCoinsRunnable(
    private val errorMessage: String,
    private val activity: InAppWeeklySliderNoTrialActivity,
    private val customerInfo: CustomerInfo,
    private val subscription: InAppOptionModel
) : Runnable {
    override fun run() {
        DebugLog.logPlain("REV---checkAndSyncCoins error: $errorMessage")
        AnalyticsCore.subscriptionStatus = "paid"
        val message = activity.getString(R.string.subscribed)
        UiUtils.showToast(activity, message, true)
        DebugLog.logPlain("Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}")

        PurchaseAnalytics.logPurchaseSucceeded(
            activity.source,
            activity.paywallType,
            "activated_subscription",
            "purchased_with_no_coins",
            subscription.identifierId
        )

        DebugLog.logKmp("BILLING-> some offer has been subscribed:${activity.source}")

        // The sync is requested before routing, so the next screen opens only after the status
        // refresh has started.
        SubscriptionManager.syncSubscriptionStatus()

        activity.routeAfterPaywall()
    }
}
