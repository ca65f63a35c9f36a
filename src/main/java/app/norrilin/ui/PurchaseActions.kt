/*
 * Handles a product choice from the paywall by recording it on the activity. For subscriptions
 * only, it also logs a purchase start and launches the store purchase in the activity's lifecycle
 * scope, so the launch is tied to that lifecycle.
 */
package app.norrilin.ui

import androidx.lifecycle.lifecycleScope
import analytics.events.PurchaseAnalytics
import app.inapp.models.PaywallProducts
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity
import kotlinx.coroutines.launch

object PurchaseActions {
    fun setupRevenueCat(activity: NorriLinActivity, isSubs: Boolean, index: Int) {
        // The index must lie within `PaywallProducts.products` as filled by `PaywallScreen`; an
        // index out of range throws here.
        val product = PaywallProducts.products[index]
        activity.selectedSubscription = product
        if (isSubs) {
            val fromSourceVal = activity.fromSource
            val paywallTypeVal = activity.paywallType
            PurchaseAnalytics.logPurchaseEvent(fromSourceVal, paywallTypeVal, "purchase_start", "purchasing")
            val subscription = activity.selectedSubscription
            activity.lifecycleScope.launch {
                PurchaseLauncher.performPurchase(activity, activity, subscription)
            }
        }
    }
}
