/*
 * Takes the result of a store product lookup for one in-app option. A non-null product is wrapped
 * in PurchaseParams bound to the activity and passed to purchaseWith. PurchaseResultHandler is the
 * error callback, and PurchaseSuccessHandler, holding the same option and activity, is the success
 * callback.
 */
package app.billing.paywall

import app.inapp.models.InAppOptionModel
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchaseWith
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro.InAppIntroSubsActivity

/** Starts the RevenueCat purchase of the resolved store product for the chosen option. */
class PurchaseProductHandler(
    private val option: InAppOptionModel,
    private val activity: InAppIntroSubsActivity,
) : (StoreProduct?) -> Unit {
    override fun invoke(product: StoreProduct?) {
        // A null product starts no purchase.
        if (product != null) {
            val purchaseParams = PurchaseParams.Builder(activity, product).build()
            Purchases.sharedInstance.purchaseWith(
                purchaseParams,
                PurchaseResultHandler(activity),
                PurchaseSuccessHandler(option, activity),
            )
        } else {
            "❌ Could not find StoreProduct for identifier!"
        }
    }
}
