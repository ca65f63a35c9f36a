/*
 * Receives the fetched StoreProduct and picks the subscription option to buy. It chooses the
 * default offer when useDefaultOffer is set and an offer exists, and otherwise the base plan. It
 * then starts purchaseWith from the activity with the error and success handlers. A null product
 * does nothing; if there is no option to buy, a toast is shown instead.
 */
package app.paywall7

import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.purchaseWith
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity

import app.inapp.models.InAppOptionModel
import app.util.UiUtils

internal class PurchaseProductHandler(
    val useDefaultOffer: Boolean,
    val activity2: InAppYearlyTrialActivity,
    val option: InAppOptionModel
) : Function1<StoreProduct?, Unit> {
    override fun invoke(storeProduct: StoreProduct?) {
        var basePlan: SubscriptionOption?
        if (storeProduct != null) {
            if (useDefaultOffer) {
                val subscriptionOptions = storeProduct.subscriptionOptions
                // Example: with useDefaultOffer true but defaultOffer null, the base plan is
                // bought.
                if (subscriptionOptions != null && subscriptionOptions.defaultOffer != null) {
                    basePlan = subscriptionOptions.defaultOffer
                } else {
                    val subscriptionOptions2 = storeProduct.subscriptionOptions
                    basePlan = subscriptionOptions2?.basePlan
                }
            } else {
                val subscriptionOptions3 = storeProduct.subscriptionOptions
                basePlan = subscriptionOptions3?.basePlan
            }

            val option2 = activity2
            if (basePlan != null) {
                // useDefaultOffer is passed on as the success handler's celebrateActivation flag.
                Purchases.sharedInstance.purchaseWith(
                    PurchaseParams.Builder(
                        option2, basePlan
                    ).build(), PurchaseErrorHandler(option2), PurchaseSuccessHandler(
                        useDefaultOffer,
                        option2, option
                    )
                )
            } else {
                UiUtils.showToastById(
                    option2,
                    R.string.inAppErrorOffers1
                )
            }
        }
    }
}
