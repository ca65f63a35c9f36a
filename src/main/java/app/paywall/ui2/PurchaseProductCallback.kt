/*
 * Receives the store product found for a paywall option and, when it has a usable subscription
 * offer, starts the store purchase flow on this activity, with PurchaseErrorCallback and
 * PurchaseSuccessCallback as the result handlers.
 */
package app.paywall.ui2

import com.melbemex.shortvideos.maker.templates.editor.R
import app.inapp.models.InAppOptionModel
import app.util.DebugLog
import app.util.UiUtils
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchaseWith
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.upfront.InAppWeeklyUpFrontSubsActivity

class PurchaseProductCallback(
    private val subscription: InAppOptionModel,
    private val activity: InAppWeeklyUpFrontSubsActivity,
) : Function1<StoreProduct?, Unit> {
    override fun invoke(storeProduct: StoreProduct?) {
        val selectedProduct = storeProduct

        if (selectedProduct != null) {
            // Takes the product's default offer first and falls back to the base plan; a product
            // with no subscription options leaves both null.
            val selectedOffer = selectedProduct.subscriptionOptions?.defaultOffer
                ?: selectedProduct.subscriptionOptions?.basePlan

            // With no offer there is nothing to buy, so the user sees a toast and no purchase
            // starts.
            if (selectedOffer == null) {
                UiUtils.showToastById(activity, R.string.could_not_load_plan)
            } else {
                val purchaseParams = PurchaseParams.Builder(activity, selectedOffer).build()
                Purchases.sharedInstance.purchaseWith(
                    purchaseParams = purchaseParams,
                    onError = PurchaseErrorCallback(activity = activity),
                    onSuccess = PurchaseSuccessCallback(
                        subscription = subscription,
                        activity = activity,
                    ),
                )
            }
        } else {
            // A null product ends the flow with only this log.
            DebugLog.log("\u274c Could not find StoreProduct for identifier!")
        }
    }
}
