/*
 * Serves as a purchase success callback, being a function of the transaction and the resulting
 * CustomerInfo. When invoked it marks analytics as paid and records the purchase event for the
 * activity's source and paywall type. It then shows a toast, requests a subscription sync and
 * finally closes the paywall.
 */
package app.billing.paywall

import analytics.events.AnalyticsCore
import analytics.events.PurchaseAnalytics
import app.purchase.SubscriptionManager
import app.util.DebugLog
import app.util.UiUtils
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro.InAppIntroSubsActivity
import app.inapp.models.InAppOptionModel

class PurchaseSuccessHandler(
    private val option: InAppOptionModel,
    private val activity: InAppIntroSubsActivity,
) : (StoreTransaction?, CustomerInfo) -> Unit {

    override fun invoke(tx: StoreTransaction?, customerInfo: CustomerInfo): Unit {
        DebugLog.logPlain("Purchase succeeded. " +
            "Current entitlements: ${customerInfo.entitlements.active}"
        )

        AnalyticsCore.subscriptionStatus = "paid"
        // The plan is recorded by basePlaneId, the same id used to fetch the store product before
        // purchase.
        AnalyticsCore.paymentPlan = "BasePlane: ${option.basePlaneId}"
        PurchaseAnalytics.logPurchaseSucceeded(
            activity.source, activity.paywallType, "activated_subscription", "purchased", option.basePlaneId
        )

        UiUtils.showToast(
            activity, "Purchase successfully, redirecting", true
        )

        DebugLog.logKmp("BILLING-> " +
            "some offer has been subscribed:" + activity.source
        )

        // Sync subscription status
        SubscriptionManager.syncSubscriptionStatus()
        // Dismissal comes last because the steps above still read source and paywallType from the
        // activity and use it as the toast's context.
        activity.handleDismiss()
    }

}
