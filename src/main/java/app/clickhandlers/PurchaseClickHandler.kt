package app.clickhandlers

import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import androidx.lifecycle.lifecycleScope
import app.inapp.models.PaywallProducts
import app.paywall3.performPurchaseContinuation
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity
import kotlinx.coroutines.launch

/**
 * The weekly dark trial paywall's plan callback: the plan at index becomes the selection, and with
 * isPurchase the purchase of it starts (useDefaultOffer tries the product's default offer first).
 */
class PurchaseClickHandler(private val activity: InAppWeeklyDarkTrialActivity) : (Boolean, Int, Boolean) -> Unit {
    override fun invoke(isPurchase: Boolean, index: Int, useDefaultOffer: Boolean) {
        with(activity) {
            selectedSubscription = PaywallProducts.products[index]
            if (isPurchase) {
                EventLogger.logEvent("premium_ob_continue")
                PurchaseAnalytics.logPurchaseEvent(fromSource, paywallType, "purchase_start", "purchasing")
                val offer = selectedSubscription
                lifecycleScope.launch { performPurchaseContinuation(this@with, offer, useDefaultOffer, this@with) }
            }
        }
    }
}
