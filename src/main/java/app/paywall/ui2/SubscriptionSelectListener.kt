/*
 * PaywallScreen calls this with a product index: it records that product as the activity's
 * selection, and for a purchase request it logs the start and launches the purchase in the
 * activity's lifecycle scope.
 */
package app.paywall.ui2

import analytics.events.PurchaseAnalytics
import androidx.lifecycle.lifecycleScope
import app.inapp.models.PaywallProducts
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.upfront.InAppWeeklyUpFrontSubsActivity
import kotlinx.coroutines.launch

class SubscriptionSelectListener(
    private val activity: InAppWeeklyUpFrontSubsActivity,
) : Function2<Boolean, Int, Unit> {
    override fun invoke(purchasing: Boolean, index: Int) {
        // The index must fall within PaywallProducts.products, which PaywallScreenContent fills,
        // or this lookup throws.
        val selected = PaywallProducts.products[index]
        activity.selectedSubscription = selected

        if (purchasing) {
            PurchaseAnalytics.logPurchaseEvent(
                activity.fromSource,
                activity.paywallType,
                "purchase_start",
                "purchasing",
            )
            val selectedSubscription = activity.selectedSubscription
            activity.lifecycleScope.launch {
                performPurchaseCoroutine(activity = activity, subscription = selectedSubscription)
            }
        }
    }
}
