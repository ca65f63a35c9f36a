/*
 * Starts the purchase of one product. If the purchases SDK is not configured, it logs a
 * failed-purchase event and asks SubscriptionManager to initialize the SDK, without retrying the
 * purchase. Otherwise it fetches the store product and hands it to PurchaseProductHandler with the
 * same item, context, activity and offer choice. An exception from the configured check ends the
 * call, and one from the later steps is only logged.
 */
package app.paywall3

import analytics.events.PurchaseAnalytics
import android.content.Context
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import com.revenuecat.purchases.Purchases
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity

suspend fun performPurchaseContinuation(activity: InAppWeeklyDarkTrialActivity, item: InAppOptionModel, useDefaultOffer: Boolean, context: Context) {
    val configured = try {
        Purchases.isConfigured
    } catch (e: Exception) {
        DebugLog.logPlain("❌ Could not find StoreProduct for identifier! " + e.message)
        return
    }
    try {
        if (!configured) {
            DebugLog.logKmp("purchases are not configured....")
            val fromSource = activity.fromSource
            val paywallType = activity.paywallType
            PurchaseAnalytics.logPurchaseFailed(fromSource, paywallType, "error_purchase_start", "sdk_not_configured", "sdk not configured", "sdk is not initialized")
            SubscriptionManager.initPurchases()
        } else {
            SubscriptionManager.fetchStoreProduct(item.identifierId, PurchaseProductHandler(item, context, activity, useDefaultOffer))
        }
    } catch (e: Exception) {
        DebugLog.logPlain("❌ Could not find StoreProduct for identifier! " + e.message)
    }
}
