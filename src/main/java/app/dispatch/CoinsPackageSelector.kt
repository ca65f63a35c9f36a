package app.dispatch

import analytics.events.PurchaseAnalytics
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallProducts
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity
import paywall.coins.PerformPurchaseCoroutine
// import yads.ak5 (waits for the ad SDK: not in the build yet)
// import yads.dg0

/**
 * Callback that holds several merged bodies; [kind] selects which one runs.
 */
class CoinsPackageSelector(
    @JvmField val holder: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // 0 -> ak5.a(holder as ak5, p1 as dg0, p2 as Boolean) (waits for the ad SDK: not in the build yet)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            else -> {
                val instance = holder as CoinsPackagesPaywallActivity
                val canSubmit = p1 as Boolean
                val packageId = p2 as Int
                // The selection is stored even when canSubmit is false; the entry at packageId
                // must be an InAppOptionModel or the cast throws.
                instance.selectedSubscription = PaywallProducts.products[packageId] as InAppOptionModel
                if (canSubmit) {
                    // The start event is logged before the launch, so it is recorded whatever the
                    // purchase outcome.
                    PurchaseAnalytics.logPurchaseEvent(instance.fromSource, instance.paywallType, "purchase_start", "purchasing")
                    // The purchase runs in the activity's lifecycleScope.
                    instance.lifecycleScope.launch(block = PerformPurchaseCoroutine(instance, instance.selectedSubscription, instance, null))
                }
                Unit
            }
        }
    }
}
