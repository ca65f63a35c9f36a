/*
 * Handles a plan callback from PaywallContent. It stores the product at the given index as the
 * activity's selection. When purchase is true, it logs the start and launches the purchase in the
 * activity's lifecycleScope, which cancels it if the activity is destroyed.
 */
package app.paywall7

import androidx.lifecycle.lifecycleScope
import analytics.events.PurchaseAnalytics
import app.inapp.models.PaywallProducts
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity
import kotlinx.coroutines.launch

internal class PurchaseSelectionHandler(val activity2: InAppYearlyTrialActivity) : Function3<Boolean, Int?, Boolean, Unit> {

    override fun invoke(purchase: Boolean, index: Int?, useDefaultOffer: Boolean) {
        // index must be non-null and inside PaywallProducts.products; a null index throws, and so
        // does an out-of-range one.
        val product = PaywallProducts.products[index!!]
        activity2.selectedSubscription = product

        if (purchase) {
            PurchaseAnalytics.logPurchaseEvent(activity2.source, activity2.paywallType, "purchase_start", "purchasing")

            activity2.lifecycleScope.launch(
                block = PerformPurchaseRevCoroutine(activity2, activity2.selectedSubscription, useDefaultOffer)
            )
        }
    }
}
