/*
 * Receives the store product looked up for a paywall option and, when one was found, launches the
 * store purchase from the activity. Errors and cancellations go to PurchaseCallback. Success goes
 * to WeeklyPurchaseSuccessCallback, which also gets the original request.
 */
package app.paywall8

import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchaseWith
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.weekly.InAppWeeklySubsActivity
import app.inapp.models.InAppOptionModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets.WeeklyPurchaseSuccessCallback

class PurchaseProductHandler(
    val activity: InAppWeeklySubsActivity,
    val request: InAppOptionModel
) : Function1<StoreProduct?, Unit> {
    override fun invoke(product: StoreProduct?) {
        val productIdentified = product
        // A null product ends the flow here with no purchase, log or analytics event.
        if (productIdentified != null) {
            // The activity is given to the builder because the store purchase screen is opened
            // from it.
            val params = PurchaseParams.Builder(activity, productIdentified).build()
            Purchases.sharedInstance.purchaseWith(
                params, onError = PurchaseCallback(activity),
                onSuccess = WeeklyPurchaseSuccessCallback(
                    request,
                    activity
                )
            )
        } else {
            "❌ Could not find StoreProduct for identifier!"
        }

    }

}
