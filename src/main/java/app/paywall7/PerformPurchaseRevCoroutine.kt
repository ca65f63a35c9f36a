/*
 * Suspend block launched for each purchase attempt. If the RevenueCat SDK is not configured, it
 * logs a failure event, starts initialisation and stops, so that tap does not buy anything.
 * Otherwise it asks SubscriptionManager to fetch the store product and passes the result to
 * PurchaseProductHandler. Any exception is logged and swallowed, so the caller sees no error.
 */
package app.paywall7

import kotlinx.coroutines.CoroutineScope

import com.revenuecat.purchases.Purchases
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity

import analytics.events.PurchaseAnalytics
import app.purchase.SubscriptionManager
import app.inapp.models.InAppOptionModel
import app.util.DebugLog

internal class PerformPurchaseRevCoroutine(
    val activity1: InAppYearlyTrialActivity,
    val option: InAppOptionModel,
    val useDefaultOffer: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (!Purchases.isConfigured) {
                DebugLog.logPlain("purchases are not configured....")
                PurchaseAnalytics.logPurchaseFailed(
                    activity1.source,
                    activity1.paywallType,
                    "error_purchase_start",
                    "sdk_not_configured",
                    "sdk not configured",
                    "sdk is not initialized"
                )
                SubscriptionManager.initPurchases()
                // After initPurchases no purchase is retried here; a later tap has to start it
                // again.
                return
            }
            // The product is looked up by option.identifierId, and PurchaseProductHandler continues
            // once it is fetched.
            SubscriptionManager.fetchStoreProduct(option.identifierId, PurchaseProductHandler(useDefaultOffer, activity1, option))
        } catch (e: Exception) {
            DebugLog.logPlain("\u274c Could not find StoreProduct for identifier! " + e.message)
        }
    }
}
