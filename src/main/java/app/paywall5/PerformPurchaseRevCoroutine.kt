/*
 * Starts buying one plan from a suspend function. If the RevenueCat Purchases SDK is not
 * configured, it reports an sdk_not_configured purchase failure, calls
 * SubscriptionManager.initPurchases and returns without buying. Otherwise it asks
 * SubscriptionManager for the store product matching the plan's identifierId and hands it an
 * AppOpenPurchaseHandler built from the activity and the plan.
 */
package app.paywall5

import app.dispatch.AppOpenPurchaseHandler
import app.inapp.models.InAppOptionModel
import analytics.events.PurchaseAnalytics
import app.purchase.SubscriptionManager
import app.util.DebugLog
import com.revenuecat.purchases.Purchases
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.appopen.AppOpenFailsPaywallActivity

class PerformPurchaseRevCoroutine (
    private val activity: AppOpenFailsPaywallActivity,
    private val product: InAppOptionModel

){
    suspend fun run() {

        try {

            if (!Purchases.isConfigured) {
                DebugLog.logPlain("purchases are not configured....")
                PurchaseAnalytics.logPurchaseFailed(
                    activity.placement,
                    activity.paywallType,
                    "error_purchase_start",
                    "sdk_not_configured",
                    "sdk not configured",
                    "sdk is not initialized"
                )

                SubscriptionManager.initPurchases()

                return

            }

            //------------------------------------------------
            SubscriptionManager.fetchStoreProduct(product.identifierId, AppOpenPurchaseHandler(1,activity,product))

        } catch (e: Exception) {
            // Exceptions end here with a log line, so callers see a normal return.
            DebugLog.logKmp("❌ Could not find StoreProduct for identifier! ${e.message}")
        }
    }
}
