/*
 * Handles a product tap on the weekly paywall held in target, where p0 says whether to buy and p1
 * is the product index. Every kind runs the same body. The selection is stored before the purchase
 * check, so a plain tap and a purchase both update it.
 */
package app.dispatch

import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import androidx.lifecycle.lifecycleScope
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallProducts
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity
import app.paywall.ui.performPurchaseRev
import kotlinx.coroutines.launch

/**
 * Per-kind [invoke] bodies for synthetic lambdas (unified-dispatcher). (Kind 0 was an ad SDK's
 * own lambda, merged in by the shrinker; it stays out.)
 */
@Suppress(
    "UNCHECKED_CAST",
    "NAME_SHADOWING",
    "UNUSED",
    "CAST_NEVER_SUCCEEDS",
    "UNUSED_PARAMETER",
)
class PurchaseClickHandler(val target: Any?, val kind: Int) :
    (@JvmSuppressWildcards Any?, @JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override operator fun invoke(p0: Any?, p1: Any?): @JvmSuppressWildcards Any? = when (kind) {
        else -> with(target as InAppWeeklyDarkNoTrialActivity) {
                val isPurchase = p0 as Boolean
                val index = p1 as Int
                // An index outside PaywallProducts.products throws IndexOutOfBoundsException
                // before anything is logged.
                selectedSubscription = PaywallProducts.products[index]
                if (isPurchase) {
                    EventLogger.logEvent("premium_ob_continue")
                    PurchaseAnalytics.logPurchaseEvent(fromSource, paywallType, "purchase_start", "purchasing")
                    // The offer is read into a local before launch, so the coroutine buys the
                    // product chosen at this tap. The purchase runs in lifecycleScope, so it is
                    // cancelled when the activity is destroyed.
                    val offer = selectedSubscription
                    lifecycleScope.launch { performPurchaseRev(offer, this@with) }
                }
                Unit
            }
    }
}
