package app.norrilin.ui

import android.content.Context
import app.inapp.models.InAppOptionModel
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchaseWith
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity

/**
 * The fetched store product's handler for performPurchaseRev (PerformPurchaseRevContinuation.kt):
 * it starts the purchase of [offer] from [activity], as PurchaseLauncher does once it has the product.
 */
class ImageEditorTopBar(
    private val activity: NorriLinActivity,
    private val context: Context,
    private val offer: InAppOptionModel
) : (StoreProduct?) -> Unit {
    override fun invoke(product: StoreProduct?) {
        // A null product starts no purchase.
        if (product == null) return
        val params = PurchaseParams.Builder(activity, product).build()
        Purchases.sharedInstance.purchaseWith(
            params,
            onError = { error, userCancelled -> PurchaseCallbacks.onPurchaseError(activity, error, userCancelled) },
            onSuccess = { storeTransaction, customerInfo ->
                PurchaseSuccessCallback.onPurchaseSuccess(context, storeTransaction, customerInfo, offer, activity)
            }
        )
    }
}
