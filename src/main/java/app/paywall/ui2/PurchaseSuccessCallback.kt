/*
 * Handles a completed store purchase by recording the paid status and chosen plan in shared
 * analytics state, logging the success event, syncing the stored subscription status and then
 * sending the activity on past the paywall.
 */
package app.paywall.ui2

import analytics.events.AnalyticsCore
import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.upfront.InAppWeeklyUpFrontSubsActivity

class PurchaseSuccessCallback(
    private val subscription: InAppOptionModel,
    private val activity: InAppWeeklyUpFrontSubsActivity,
) : Function2<StoreTransaction?, CustomerInfo, Unit> {
    /**
     * The transaction argument is not read; only customerInfo feeds the log.
     */
    override fun invoke(transaction: StoreTransaction?, customerInfo: CustomerInfo) {
        DebugLog.logPlain("Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}")
        AnalyticsCore.subscriptionStatus = "paid"
        // The plan string is the fixed prefix plus the option identifier, so an identifier weekly
        // gives "BasePlane: weekly".
        AnalyticsCore.paymentPlan = "BasePlane: ${subscription.identifierId}"
        PurchaseAnalytics.logPurchaseSucceeded(
            activity.fromSource,
            activity.paywallType,
            "activated_subscription",
            "purchased",
            subscription.identifierId,
        )
        DebugLog.logKmp("BILLING-> some offer has been subscribed:${activity.fromSource}")
        SubscriptionManager.syncSubscriptionStatus()
        activity.routeAfterPaywall()
    }
}
