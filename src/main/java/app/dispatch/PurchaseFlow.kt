/*
 * Starts a subscription purchase once a store product arrives. It takes the product's base plan
 * and launches a RevenueCat purchase from the paywall activity, with separate handlers for error
 * and success. A null product does nothing, and a product without a base plan shows a toast
 * instead.
 */
package app.dispatch

import android.content.Context
import android.view.KeyEvent
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchaseWith
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity
import app.inapp.models.InAppOptionModel
import app.compose.PurchaseErrorHandler
import app.paywall.ui.PurchaseSuccessHandler
import app.util.UiUtils
import app.util.DebugLog

// Kind 0 was an ad SDK's own lambda, merged in by the shrinker; it stays out.
class PurchaseFlow(
    @JvmField val target: KeyEvent.Callback,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Every kind takes the same branch, because the when has only an else.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            val activity = target as InAppWeeklyDarkNoTrialActivity
            val option = payload as InAppOptionModel
            val context = extra as Context
            // A null product ends the call with Unit, and no purchase is made.
            val product = p1 as StoreProduct?
            if (product != null) {
                val basePlan = product.subscriptionOptions?.basePlan
                if (basePlan == null) {
                    UiUtils.showToastById(activity, 2131951924)
                } else {
                    DebugLog.log("REV---Preparing PurchaseParams for " + basePlan.id)
                    // The activity is passed in so the purchase flow can be launched from it.
                    val params = PurchaseParams.Builder(activity, basePlan).build()
                    Purchases.sharedInstance.purchaseWith(
                        params,
                        PurchaseErrorHandler(activity, 1),
                        PurchaseSuccessHandler(option, context, activity)
                    )
                }
            }
            // The result is Unit on every path, so the outcome is only reported through the
            // handlers.
            Unit
        }
    }
}
