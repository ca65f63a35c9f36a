/*
 * Runs once after a zipo subscription purchase whose coin sync failed. It logs the error and the
 * entitlements, marks the analytics status as paid, shows the plain subscribed toast, and logs
 * success under "purchased_with_no_coins". It then syncs the subscription and leaves the paywall.
 */
package app.ui3

import com.melbemex.shortvideos.maker.templates.editor.R
import analytics.events.AnalyticsCore
import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity
import com.revenuecat.purchases.CustomerInfo

/** Completes a zipo purchase whose coin sync failed: the subscription is still paid, with no coins. */
class PurchaseSuccessRunnable(
    private val errorMessage: String,
    private val activity: InAppWeeklySingleZipoActivity,
    private val customerInfo: CustomerInfo,
    private val subscription: InAppOptionModel
) : Runnable {
    override fun run() {
        DebugLog.logPlain("REV---checkAndSyncCoins error: $errorMessage")
        // The status becomes paid even though the coins failed, because the subscription itself
        // went through. paymentPlan is left as it was.
        AnalyticsCore.subscriptionStatus = "paid"
        UiUtils.showToast(activity, activity.getString(R.string.subscribed), true)
        DebugLog.logPlain("Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}")
        PurchaseAnalytics.logPurchaseSucceeded(activity.source, activity.paywallType, "activated_subscription", "purchased_with_no_coins", subscription.identifierId)
        SubscriptionManager.syncSubscriptionStatus()
        // On both purchase paths, leaving the paywall is the last step, after the analytics and
        // the sync.
        activity.routeAfterPaywall()
    }
}
