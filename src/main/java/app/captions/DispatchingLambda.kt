package app.captions

import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallProducts
import app.ui3.SubscriptionPurchaseTask
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

// One callback class shared by three call sites; of them only the zipo paywall's selection
// (kind 2) is in the build.
class DispatchingLambda(val target: Any, val kind: Int) : Function2<Any?, Any?, Any?> {
    /** The casts throw ClassCastException unless the arguments are a Boolean and an Int. */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 (a caption track's label) and 1 (a rect matcher) wait on caption classes that
        // are out of the build; every kind here runs invokeImpl2.
        return invokeImpl2(
            target,
            p1 as Boolean,
            p2 as Int
        )
    }

    private companion object {
        private fun invokeImpl2(receiver: Any, shouldPurchase: Boolean, index: Int): Any? {
            val activity = receiver as InAppWeeklySingleZipoActivity
            // Static value is read but not used.
            InAppWeeklySingleZipoActivity.INITIAL_VALUE
            // The index must lie within PaywallProducts.products. The selection is stored even
            // when no purchase starts.
            activity.selectedSubscription = PaywallProducts.products.get(index) as InAppOptionModel
            if (shouldPurchase) {
                EventLogger.logEvent("premium_ob_continue")
                PurchaseAnalytics.logPurchaseEvent(activity.source,
                    activity.paywallType,
                    "purchase_start",
                    "purchasing")
                // This reads back the field assigned above, so the purchase task gets the option
                // just selected.
                val subscription = activity.selectedSubscription
                activity.lifecycleScope.launch(block =
                    SubscriptionPurchaseTask(activity, subscription, activity, null))
            }
            return Unit
        }
    }
}
