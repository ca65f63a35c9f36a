/*
 * Starts a purchase for one plan after checking that the purchases SDK is configured. When it is,
 * the store product for option.basePlaneId is fetched and handed to a PurchaseProductHandler built
 * from the same option and activity. Failures are logged instead of thrown.
 */
package app.billing.paywall

import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import com.revenuecat.purchases.Purchases
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro.InAppIntroSubsActivity

fun performPurchaseCoroutine(activity:InAppIntroSubsActivity,option:InAppOptionModel) {
    try {
        var isSdkSetup = false
        try {
            isSdkSetup = Purchases.isConfigured
        } catch (e: Exception) {
            DebugLog.logPlain("❌ Could not find StoreProduct for identifier! ${e.message}")
            return
        }

        if (!isSdkSetup) {
            DebugLog.logKmp("purchases are not configured....")
            PurchaseAnalytics.logPurchaseFailed(
                activity.source,
                activity.paywallType,
                "error_purchase_start",
                "sdk_not_configured",
                "sdk not configured",
                "sdk is not initialized"
            )
            // Initialisation is requested but the call then returns without buying, so another
            // call is needed to purchase.
            SubscriptionManager.initPurchases()
            return
        }


        SubscriptionManager.fetchStoreProduct(
            option.basePlaneId,
            PurchaseProductHandler(option,activity)
        )

    } catch (e: Exception) {
        DebugLog.logPlain("❌ Could not find StoreProduct for identifier! ${e.message}")
    }
}
