/*
 * Starts a store purchase for one paywall option: with the RevenueCat SDK configured, it has
 * SubscriptionManager look up the store product by the option's identifier and passes the result
 * to PurchaseProductCallback.
 */
package app.paywall.ui2

import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import com.revenuecat.purchases.Purchases
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.upfront.InAppWeeklyUpFrontSubsActivity

suspend fun performPurchaseCoroutine(
    activity: InAppWeeklyUpFrontSubsActivity,
    subscription: InAppOptionModel,
) {
    try {
        // When the SDK is not configured, the failure goes to analytics and setup is requested,
        // but no lookup or purchase starts in this call, so the tap has no further effect.
        if (!Purchases.isConfigured) {
            DebugLog.logKmp("purchases are not configured....")
            PurchaseAnalytics.logPurchaseFailed(
                activity.fromSource,
                activity.paywallType,
                "error_purchase_start",
                "sdk_not_configured",
                "sdk not configured",
                "sdk is not initialized",
            )
            SubscriptionManager.initPurchases()
        } else {
            SubscriptionManager.fetchStoreProduct(
                subscription.identifierId,
                PurchaseProductCallback(subscription = subscription, activity = activity),
            )
        }
    } catch (throwable: Exception) {
        DebugLog.logPlain("\u274c Could not find StoreProduct for identifier! ${throwable.message}")
    }
}
