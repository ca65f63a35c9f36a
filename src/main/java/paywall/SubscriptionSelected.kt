package paywall

import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import androidx.lifecycle.lifecycleScope
import app.inapp.models.PaywallProducts
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity
import kotlinx.coroutines.launch

/**
 * Callback invoked when a subscription option is selected from the list.
 * Stores the selected option and, when the purchase is confirmed, logs the events and starts the purchase flow.
 */
class SubscriptionSelected(private val activity: InAppWeeklySliderTrialActivity) :
    (Boolean, Int, Boolean) -> Unit {
    /**
     * index must be within PaywallProducts.products or the lookup throws. The selection is stored
     * even when purchasing is disabled.
     */
    override fun invoke(isPurchaseEnabled: Boolean, index: Int, isFreeSelected: Boolean) {
        this.activity.selectedSubscription = PaywallProducts.products[index]



        if (isPurchaseEnabled) {
            DebugLog.logPlain("premium_ob_continue")
            if (isFreeSelected) {
                EventLogger.logEvent("premium_ob_slider_trial_enable")
            } else {
                EventLogger.logEvent("premium_ob_slider_trial_disable")
            }
            PurchaseAnalytics.logPurchaseEvent(this.activity.source, this.activity.paywallType, "purchase_start", "purchasing")
            // Read into a local before launching, so the coroutine buys the option chosen now,
            // even if the selection changes later.
            val subscription = this.activity.selectedSubscription
            // lifecycleScope cancels the purchase coroutine when the activity is destroyed.
            this.activity.lifecycleScope.launch {
                performPurchaseCoroutine(activity, subscription, isFreeSelected, activity)
            }
        }
    }
}
