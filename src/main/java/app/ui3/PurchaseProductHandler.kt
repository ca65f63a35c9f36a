/*
 * Starts a subscription purchase for a product fetched from RevenueCat. It takes the product's
 * base plan and builds PurchaseParams against the activity. It then calls purchaseWith, with
 * PurchaseErrorHandler and PurchaseSuccessHandler as the two outcomes. A null product is only
 * logged, and a product with no base plan shows an error toast and stops.
 */
package app.ui3

import android.content.Context

import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchaseWith
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity

import app.inapp.models.InAppOptionModel
import app.util.DebugLog
import app.util.UiUtils

/**
 * The app-side InAppOptionModel is not used to buy anything; it is passed on to the success
 * handler, which reads its coins.
 */
class PurchaseProductHandler(
    private val product: InAppOptionModel,
    private val context: Context,
    private val activity: InAppWeeklySingleZipoActivity
) : (StoreProduct?) -> Unit {
    override fun invoke(storeProduct: StoreProduct?) {
        storeProduct?.also { storeProduct ->
            val option = storeProduct.subscriptionOptions?.basePlan
            // The safe call also makes this null when the product has no subscription options at
            // all.
            if (option == null) {
                UiUtils.showToastById(
                    activity,
                    R.string.something_went_wrong_in_getting_product_details
                )
                // Because also is inline, this return leaves invoke itself, so no purchase is
                // attempted.
                return
            }
            DebugLog.logPlain("REV---Preparing PurchaseParams for " + option.id)
            val purchaseParams = PurchaseParams.Builder(activity, option).build()
            DebugLog.log("REV---Calling Purchases.sharedInstance.purchaseWith")
            // The purchase runs asynchronously, and RevenueCat reports the result by calling
            // either onError or onSuccess.
            Purchases.sharedInstance.purchaseWith(
                purchaseParams,
                onError = PurchaseErrorHandler(activity),
                onSuccess = PurchaseSuccessHandler(
                    product, context, activity
                )
            )
        } ?: DebugLog.log("\u274c Could not find StoreProduct for identifier!")
    }
}
