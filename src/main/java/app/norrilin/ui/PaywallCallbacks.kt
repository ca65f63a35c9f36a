/*
 * Produces the lambdas that the paywall screen passes to its UI, each bound to one
 * `NorriLinActivity`. Continue and close end in `routeFromSource` or `finish`, and a selection is
 * passed to `PurchaseActions`.
 */
package app.norrilin.ui

import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity

object PaywallCallbacks {
    fun onContinueClick(activity: NorriLinActivity): () -> Unit = { activity.routeFromSource() }

    fun closePaywall(activity: NorriLinActivity): (Boolean) -> Unit = {
        when (activity.fromSource) {
            "dashboard_gift", "settings", "settings_premium" -> activity.finish()
            else -> {
                if (Remotes.enableDiscountModel) {
                    activity.routeFromSource()
                } else {
                    activity.routeFromSource()
                }
            }
        }
    }

    fun onCoinsSubscribed(activity: NorriLinActivity): (Boolean, Int) -> Unit =
        { isSubs, index -> PurchaseActions.setupRevenueCat(activity, isSubs, index) }
}
