/*
 * A suspend function object that runs one purchase attempt inside the caller's coroutine. It
 * either gives up early and starts the SDK setup, or hands the purchase to PurchaseProductHandler,
 * which gets the model, context and activity that it needs.
 */
package app.ui3

import analytics.events.PurchaseAnalytics
import android.content.Context
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The zipo paywall's purchase coroutine, launched by its selection action: without a configured
 * SDK it logs the failure and starts setup; otherwise PurchaseProductHandler buys the fetched
 * product.
 */
class SubscriptionPurchaseTask(
    private val activity: InAppWeeklySingleZipoActivity,
    private val product: InAppOptionModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // With the SDK unconfigured there is nothing to buy through. This attempt logs the
            // "sdk_not_configured" failure, starts the setup and ends here without retrying.
            if (!Purchases.isConfigured) {
                PurchaseAnalytics.logPurchaseFailed(
                    activity.source,
                    activity.paywallType,
                    "error_purchase_start",
                    "sdk_not_configured",
                    "sdk not configured",
                    "sdk is not initialized"
                )
                SubscriptionManager.initPurchases()
                return
            }
            // The rest of the purchase runs in PurchaseProductHandler, which is handed to
            // fetchStoreProduct along with the option's identifierId.
            SubscriptionManager.fetchStoreProduct(product.identifierId, PurchaseProductHandler(product, context, activity))
        } catch (e: Exception) {
            // Any exception is only written to the debug log. Unlike the unconfigured case, no
            // failure event goes to analytics.
            DebugLog.logPlain("❌ Could not find StoreProduct for identifier! ${e.message}")
        }
    }
}
