package app.actions

import analytics.events.PurchaseAnalytics
import app.billing.paywall.performPurchaseCoroutine
import app.inapp.models.PaywallProducts
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro.InAppIntroSubsActivity

/**
 * The intro paywall's plan selection (kind 1, the one its screen passes): the option at index
 * becomes the selection, and with purchase set the purchase of that option starts.
 */
class SelectionOrContinueAction(private val target: Any, private val kind: Int) : (Boolean, Int) -> Unit {
    override fun invoke(purchase: Boolean, index: Int) {
        val activity = target as InAppIntroSubsActivity
        activity.selectedSubscription = PaywallProducts.products[index]
        if (purchase) {
            PurchaseAnalytics.logPurchaseEvent(activity.source, activity.paywallType, "purchase_start", "purchasing")
            performPurchaseCoroutine(activity, activity.selectedSubscription)
        }
    }
}
