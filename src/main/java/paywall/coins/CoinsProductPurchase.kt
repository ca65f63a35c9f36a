/*
 * Callback that, given a StoreProduct, starts a RevenueCat purchase from the paywall activity.
 * Errors and cancellations go to PurchaseResultHandler. A completed purchase builds
 * SubscriptionPurchaseHandler.Outer with the coin package and runs it with the transaction and
 * customer info. A null product starts no purchase.
 */
package paywall.coins

import android.content.Context
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchaseWith
import app.inapp.models.InAppOptionModel
import app.paywall.SubscriptionPurchaseHandler
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity

internal class CoinsProductPurchase(
	private val coinPackage: InAppOptionModel,
	private val context: Context,
	private val activity: CoinsPackagesPaywallActivity,
) : (StoreProduct?) -> Unit {

	override fun invoke(storeProduct: StoreProduct?) {
		if (storeProduct != null) {
			val purchaseParams = PurchaseParams.Builder(activity, storeProduct)
				.build()

			Purchases.sharedInstance.purchaseWith(
				purchaseParams,
				PurchaseResultHandler(activity),
				{ transaction, customerInfo ->
					SubscriptionPurchaseHandler.Outer(coinPackage, context, activity).invoke(transaction, customerInfo)
				}
			)
		} else {
			"❌ Could not find StoreProduct for identifier!"
		}
	}
}
