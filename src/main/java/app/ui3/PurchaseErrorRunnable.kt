/*
 * Runs once after a zipo subscription purchase whose coin sync reported coins. It logs the
 * entitlements with the coin count, marks the analytics status as paid and records the plan id,
 * shows the coins toast, and logs the success. It then syncs the subscription and finally leaves
 * the paywall through the activity.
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

/** Completes a zipo purchase after the coin sync added coins; coins is the count it reported. */
class PurchaseErrorRunnable(
    private val customerInfo: CustomerInfo,
    private val coins: Int,
    private val subscription: InAppOptionModel,
    private val activity: InAppWeeklySingleZipoActivity
) : Runnable {
    override fun run() {
        DebugLog.logPlain("Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}, COINS Added $coins")
        AnalyticsCore.subscriptionStatus = "paid"
        // Only this path sets paymentPlan, from the option's identifierId. The no-coins path
        // updates the status alone.
        AnalyticsCore.paymentPlan = "BasePlane: ${subscription.identifierId}"
        UiUtils.showToast(activity, activity.getString(R.string.subscribed_with_coins), true)
        PurchaseAnalytics.logPurchaseSucceeded(activity.source, activity.paywallType, "activated_subscription_with_coins", "purchased_with_coins", subscription.identifierId)
        // The status is synced before routeAfterPaywall, which is the last step.
        SubscriptionManager.syncSubscriptionStatus()
        activity.routeAfterPaywall()
    }
}
