/*
 * Runs when a purchase completes, as a two-argument function taking a nullable store transaction
 * and the customer info. It logs the active entitlements, marks the analytics state as paid, sends
 * a purchase-succeeded event for the plan, syncs subscription status and closes the paywall
 * activity.
 */
package app.paywall5

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.appopen.AppOpenFailsPaywallActivity
import app.inapp.models.InAppOptionModel
import analytics.events.AnalyticsCore
import analytics.events.PurchaseAnalytics
import app.util.DebugLog
import app.purchase.SubscriptionManager

//---------purchase is completed---successHandler-----
class PurchaseSuccessHandler(
    private val planInfo: InAppOptionModel,
    private val activity: AppOpenFailsPaywallActivity
) : Function2<StoreTransaction?, CustomerInfo, Unit> {

    override fun invoke(transaction: StoreTransaction?, customerInfo: CustomerInfo){
            DebugLog.logKmp("Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}")
            AnalyticsCore.subscriptionStatus = "paid"
            // For a plan whose identifierId is weekly_1, this stores "BasePlane: weekly_1".
            AnalyticsCore.paymentPlan = "BasePlane: ${planInfo.identifierId}"
            PurchaseAnalytics.logPurchaseSucceeded(
                activity.placement,
                activity.paywallType,
                "activated_subscription",
                "purchased",
                planInfo.identifierId
            )

            DebugLog.logPlain("BILLING-> some offer has been subscribed:app_open_design")
            SubscriptionManager.syncSubscriptionStatus()
            // Finishing comes after the sync call and the analytics event, so both are started
            // before the screen closes.
            activity.finish()

    }
}
