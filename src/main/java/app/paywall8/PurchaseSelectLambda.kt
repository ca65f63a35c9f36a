/*
 * Handles a tap on a paywall option. It records the chosen product on the activity and, only when
 * the tap is a purchase, logs a purchase-start event and starts the purchase in the activity's
 * lifecycle scope.
 */
package app.paywall8

import androidx.lifecycle.lifecycleScope
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.weekly.InAppWeeklySubsActivity
import app.inapp.models.PaywallProducts
import analytics.events.PurchaseAnalytics
import kotlinx.coroutines.launch

class PurchaseSelectLambda(
    private val activity: InAppWeeklySubsActivity
) : (Boolean, Int) -> Unit {
    override fun invoke(purchase: Boolean, index: Int) {
        // index must be within PaywallProducts.products, or get throws.
        activity.selectedSubscription = PaywallProducts.products.get(index)
        if (purchase) {
            PurchaseAnalytics.logPurchaseEvent(
                activity.fromSource,
                activity.paywallType,
                "purchase_start",
                "purchasing"
            )
            // Captured before launching, so the coroutine buys this product even if a later tap
            // changes the activity's field.
            val selectedSubscription = activity.selectedSubscription
            activity.lifecycleScope.launch {
                activity.performPurchaseRev(selectedSubscription)
            }
        }
    }
}
