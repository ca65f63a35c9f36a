/*
 * Success callback given to purchaseWith. It runs ActivityHelper.onPurchaseSuccess only when
 * celebrateActivation is set, marks the analytics state as paid and logs the success event. It
 * then syncs the subscription status and dismisses the paywall.
 */
package app.paywall7

import analytics.events.AnalyticsCore
import analytics.events.PurchaseAnalytics
import app.helpers.ActivityHelper
import app.purchase.SubscriptionManager
import app.inapp.models.InAppOptionModel
import app.util.DebugLog
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity

internal class PurchaseSuccessHandler(
    val celebrateActivation: Boolean,
    val targetActivity: InAppYearlyTrialActivity,
    val option: InAppOptionModel
) : Function2<StoreTransaction?, CustomerInfo, Unit> {
    override fun invoke(storeTransaction: StoreTransaction?, customerInfo: CustomerInfo) {
        val activity = targetActivity
        if (celebrateActivation) {
            ActivityHelper.onPurchaseSuccess(activity)
        }
        DebugLog.logPlain("Purchase succeeded. Current entitlements: " + customerInfo.entitlements.active)
        AnalyticsCore.subscriptionStatus = "paid"
        // Example: identifierId "yearlytrail" gives "BasePlane: yearlytrail".
        AnalyticsCore.paymentPlan = "BasePlane: " + option.identifierId
        PurchaseAnalytics.logPurchaseSucceeded(
            activity.source,
            activity.paywallType,
            "activated_subscription",
            "purchased",
            option.identifierId
        )
        DebugLog.logPlain("BILLING-> some offer has been subscribed:" + activity.source)
        // The subscription status is synced before handleDismiss, so the sync starts while the
        // paywall is still showing.
        SubscriptionManager.syncSubscriptionStatus()
        activity.handleDismiss()
    }
}
