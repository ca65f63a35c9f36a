package paywall.coins

import analytics.events.PurchaseAnalytics
import android.content.Context
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity
import com.revenuecat.purchases.Purchases
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coin paywall's purchase, launched in its lifecycle scope: with the store client configured,
 * the package's store product is fetched and [CoinsProductPurchase] buys it; otherwise the failure
 * is logged and the client is set up, so the user taps again.
 */
class PerformPurchaseCoroutine(
    private val activity: CoinsPackagesPaywallActivity,
    private val coinPackage: InAppOptionModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!Purchases.isConfigured) {
            PurchaseAnalytics.logPurchaseFailed(activity.fromSource, activity.paywallType, "error_purchase_start",
                "sdk_not_configured", "sdk not configured", "sdk is not initialized")
            SubscriptionManager.initPurchases()
            return
        }
        SubscriptionManager.fetchStoreProduct(coinPackage.identifierId, CoinsProductPurchase(coinPackage, context, activity))
    }
}
