/*
 * Starts a RevenueCat purchase for one `InAppOptionModel` in two asynchronous steps. First it
 * fetches the `StoreProduct` whose id matches the model's `identifierId`. Then it calls
 * `purchaseWith` and passes the result to `PurchaseCallbacks` on error or to
 * `PurchaseSuccessCallback` on success. The activity is used to build the purchase params and is
 * also passed to the success path.
 */
package app.norrilin.ui

import android.content.Context
import app.inapp.models.InAppOptionModel
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getProductsWith
import com.revenuecat.purchases.purchaseWith
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity

object PurchaseLauncher {
    fun performPurchase(
        activity: NorriLinActivity,
        context: Context,
        subscription: InAppOptionModel
    ) {
        Purchases.sharedInstance.getProductsWith(listOf(subscription.identifierId)) { storeProducts ->
            val product = storeProducts.find { it.id == subscription.identifierId }
            if (product != null) {
                val params = PurchaseParams.Builder(activity, product).build()
                Purchases.sharedInstance.purchaseWith(
                    params,
                    onError = { error, userCancelled ->
                        PurchaseCallbacks.onPurchaseError(
                            activity,
                            error,
                            userCancelled
                        )
                    },
                    onSuccess = { storeTransaction, customerInfo ->
                        PurchaseSuccessCallback.onPurchaseSuccess(
                            context,
                            storeTransaction,
                            customerInfo,
                            subscription,
                            activity
                        )
                    }
                )
            } else {
                "❌ Could not find StoreProduct for identifier!"
            }
        }
    }
}
