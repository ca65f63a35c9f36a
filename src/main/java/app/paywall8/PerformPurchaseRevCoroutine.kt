/*
 * Starts a purchase for the option chosen on the weekly subscription screen. If the purchases SDK
 * is not configured, it logs a failure event, asks SubscriptionManager to initialise the SDK and
 * returns, so this call makes no purchase. Otherwise it looks up the store product by the option's
 * identifier and hands the result to PurchaseProductHandler.
 */
package app.paywall8

import analytics.events.PurchaseAnalytics
import com.revenuecat.purchases.Purchases
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.weekly.InAppWeeklySubsActivity
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog

internal suspend fun InAppWeeklySubsActivity.performPurchaseRev(request: InAppOptionModel) {
    try {
        if (!Purchases.isConfigured) {
            DebugLog.logKmp("purchases are not configured....")
            PurchaseAnalytics.logPurchaseFailed(
                fromSource,
                paywallType,
                "error_purchase_start",
                "sdk_not_configured",
                "sdk not configured",
                "sdk is not initialized"
            )

            // Initialisation is only requested here and the purchase is not retried afterwards.
            SubscriptionManager.initPurchases()

            return
        }


        // The handler is the lookup's callback and receives the product, or null when none is
        // found.
        SubscriptionManager.fetchStoreProduct(
            request.identifierId,
            PurchaseProductHandler(this, request)
        )


    } catch (e: Exception) {
        // Exceptions are only logged, so the caller is never told that the purchase did not start.
        DebugLog.logPlain("❌ Could not find StoreProduct for identifier! ${e.message}")
    }
}
