/*
 * Starts a purchase for one offer, but only when the RevenueCat Purchases SDK is configured.
 * Otherwise it records a failed purchase with the activity's fromSource and paywallType, calls
 * initPurchases and returns without buying, so the caller has to start again. Exceptions are only
 * logged.
 */
package app.norrilin.ui

import android.content.Context
import analytics.events.PurchaseAnalytics as fb
import app.purchase.SubscriptionManager.fetchStoreProduct
import app.purchase.SubscriptionManager.initPurchases
import app.inapp.models.InAppOptionModel
import app.util.DebugLog.logKmp as logDebug
import app.util.DebugLog.logPlain as logError
import com.revenuecat.purchases.Purchases
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity

public suspend fun performPurchaseRev(
    activity: NorriLinActivity,
    offer: InAppOptionModel,
    context: Context
) {
    try {
        if (!Purchases.isConfigured) {
            logDebug("purchases are not configured....")
            fb.logPurchaseFailed(
                activity.fromSource,
                activity.paywallType,
                "error_purchase_start",
                "sdk_not_configured",
                "sdk not configured",
                "sdk is not initialized"
            )
            initPurchases()
            return
        }
        // The product is looked up by the offer's identifierId, with an ImageEditorTopBar built
        // from the activity, context and offer as the second argument.
        fetchStoreProduct(
            offer.identifierId,
            ImageEditorTopBar(activity, context, offer)
        )
    } catch (e: Exception) {
        logError("❌ Could not find StoreProduct for identifier! " + e.message)
    }
}
