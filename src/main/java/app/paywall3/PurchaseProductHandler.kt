/*
 * Receives the store product fetched for one item and starts its purchase. It picks a subscription
 * option, builds PurchaseParams with the activity, and calls purchaseWith with
 * PurchaseErrorHandler for errors and PurchaseSuccessHandler for the result. A null product ends
 * the call with no toast or log.
 */
package app.paywall3

import android.content.Context
import app.compose.PurchaseErrorHandler
import app.inapp.models.InAppOptionModel
import app.util.DebugLog
import app.util.UiUtils
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.purchaseWith
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity

class PurchaseProductHandler(val item: InAppOptionModel, val context: Context, val activity: InAppWeeklyDarkTrialActivity, val useDefaultOffer: Boolean) : Function1<StoreProduct?, Unit> {
    override fun invoke(p1: StoreProduct?) {
        val product = p1
        if (product != null) {
            var subscriptionOfferParams: SubscriptionOption? = null
            // With useDefaultOffer the default offer wins and the base plan is the fallback;
            // without it the base plan is always used. Example: a product with a base plan but no
            // default offer buys the base plan either way.
            if (this.useDefaultOffer) {
                val options = product.subscriptionOptions
                val offer = options?.defaultOffer
                if (offer != null) {
                    subscriptionOfferParams = offer
                } else {
                    val baseOptions = product.subscriptionOptions
                    subscriptionOfferParams = baseOptions?.basePlan
                }
            } else {
                val options = product.subscriptionOptions
                subscriptionOfferParams = options?.basePlan
            }
            val activity = this.activity
            // A product with no subscription options, or none that fits the choice, gets a toast
            // and no purchase.
            if (subscriptionOfferParams == null) {
                UiUtils.showToastById(activity, R.string.subscription_toast_cant_find_product)
                return
            }
            DebugLog.logPlain("REV---Preparing PurchaseParams for " + subscriptionOfferParams.id)
            val purchaseParams = PurchaseParams.Builder(activity, subscriptionOfferParams).build()
            // PurchaseErrorHandler receives the error callback. Success goes to
            // PurchaseSuccessHandler.
            val arg4 = PurchaseErrorHandler(activity, 2)
            Purchases.sharedInstance.purchaseWith(purchaseParams, arg4, PurchaseSuccessHandler(item, this.context, activity, this.useDefaultOffer))
            return
        }
    }
}
