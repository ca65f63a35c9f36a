/*
 * Turns a callback value into an action picked by kind: kind 0 sets a Boolean state to true once
 * the incoming Float is exactly 1, and any other kind starts a purchase on the target activity for
 * the product at the given index.
 */
package app.animation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.appopen.AppOpenFailsPaywallActivity
import analytics.events.PurchaseAnalytics
import app.inapp.models.PaywallProducts
import app.paywall5.PerformPurchaseRevCoroutine
import kotlinx.coroutines.launch

class ActionHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if ((value as Float).toDouble() == 1.0) (target as MutableState<Boolean>).value = true
            else -> {
                val activity = target as AppOpenFailsPaywallActivity
                val index = value as Int
                activity.selectedSubscription = PaywallProducts.products[index]
                PurchaseAnalytics.logPurchaseEvent(activity.placement, activity.paywallType, "purchase_start", "purchasing")
                // lifecycleScope ties the purchase coroutine to the activity's lifecycle, so it is
                // cancelled when the activity is destroyed.
                activity.lifecycleScope.launch {
                    PerformPurchaseRevCoroutine(activity, activity.selectedSubscription).run()
                }
            }
        }
    }
}
