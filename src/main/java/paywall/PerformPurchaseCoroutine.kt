/*
 * Starts a purchase of one offer. If the RevenueCat SDK is not configured, it records a
 * failed-purchase event, asks SubscriptionManager to initialize and returns without buying.
 * Otherwise it passes the offer id and a PurchaseStarter to fetchStoreProduct.
 */
package paywall

import android.content.Context
import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import com.revenuecat.purchases.Purchases
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity

suspend fun performPurchaseCoroutine(activity: InAppWeeklySliderTrialActivity, offer: InAppOptionModel, showPurchaseSuccessAlert: Boolean, context: Context) {

    try {
        if (!Purchases.isConfigured) {
            DebugLog.logKmp("purchases are not configured....")
            PurchaseAnalytics.logPurchaseFailed(
                activity.source,activity.paywallType,
                "error_purchase_start","sdk_not_configured","sdk not configured","sdk is not initialized")
            // Nothing here retries the purchase after initialization, so the caller must start it
            // again.
            SubscriptionManager.initPurchases()
            return
        }
        
        val identifier=offer.identifierId
        // Any result of the lookup is handled by PurchaseStarter, which gets the offer, context,
        // activity and alert flag.
        SubscriptionManager.fetchStoreProduct(
            identifier,
            PurchaseStarter(offer,context,activity,showPurchaseSuccessAlert)
        )
    } catch (e: Exception) {
        // Any exception is only logged, and nothing is rethrown to the caller.
        DebugLog.logPlain("❌ Could not find StoreProduct for identifier! ${e.message}")
    }
}
