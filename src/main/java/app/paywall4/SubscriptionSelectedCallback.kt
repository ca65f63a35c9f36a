/*
 * Turns a paywall button press into a purchase request. The chosen product is recorded on the
 * hosting activity. On continue, trial and purchase-start events are logged and the purchase is
 * launched in the activity's lifecycle scope. The signature matches PaywallScreen's
 * onSelectionOrContinue.
 */
package app.paywall4

import androidx.lifecycle.lifecycleScope
import app.inapp.models.PaywallProducts
import app.util.DebugLog
import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_single.InAppWeeklySingle3DTrialActivity
import kotlinx.coroutines.launch

/**
 * Represents the action to perform when a subscription plan is selected.
 */
class SubscriptionSelectedCallback(
    private val activity: InAppWeeklySingle3DTrialActivity
) : ((Boolean, Int, Boolean) -> Unit) {

    /**
     * The product is stored even when onContinue is false. index must be a valid position in
     * PaywallProducts.products.
     */
    override fun invoke(onContinue: Boolean, index: Int, isFreeTrial: Boolean) {
        activity.selectedSubscription = PaywallProducts.products[index]

        if (onContinue) {
            DebugLog.logKmp("premium_ob_continue")
            if (isFreeTrial) EventLogger.logEvent("premium_ob_slide_trial_enable")
            else EventLogger.logEvent("premium_ob_slide_trial_disable")
            PurchaseAnalytics.logPurchaseEvent(
                activity.fromSource,
                activity.paywallType,
                "purchase_start",
                "purchasing"
            )
            // Read into a local so the coroutine gets the product chosen at tap time.
            // lifecycleScope cancels the coroutine if the activity is destroyed.
            val subscription = activity.selectedSubscription
            activity.lifecycleScope.launch {
                activity.performPurchaseRev(subscription, isFreeTrial, activity)
            }
        }
    }
}
