/*
 * Starts a purchase for one offer. If the billing SDK is not ready, it records a failure and
 * starts initialization instead of buying. Otherwise it asks SubscriptionManager for the
 * StoreProduct and hands the result to PurchaseFlow.
 */
package app.paywall.ui

import android.content.Context
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity
import app.dispatch.PurchaseFlow
import app.inapp.models.InAppOptionModel
import analytics.events.PurchaseAnalytics
import app.purchase.SubscriptionManager
import app.util.DebugLog

suspend fun InAppWeeklyDarkNoTrialActivity.performPurchaseRev(
    offer: InAppOptionModel,
    context: Context
) {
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

            // Returns after starting initialization, so this tap does not buy anything and the
            // user has to start the purchase again.
            SubscriptionManager.initPurchases()
            return
        }

        val identifier = offer.identifierId

        SubscriptionManager.fetchStoreProduct(
            identifier,
            PurchaseFlow(this, offer, context, 1) as (StoreProduct?) -> Unit
        )

    } catch (e: Exception) {
        // Catches only exceptions thrown while the lookup is being started; they are logged and
        // nothing is shown to the user.
        DebugLog.logPlain("❌ Could not find StoreProduct for identifier! ${e.message}")


    }
}
