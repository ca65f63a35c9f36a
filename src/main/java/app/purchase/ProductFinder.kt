/*
 * Searches every package of every offering for a store product whose id equals productId. It
 * reports that product, or null when none matches, through onResult, and serves as the success
 * callback of SubscriptionManager.fetchStoreProduct.
 */
package app.purchase

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.models.StoreProduct
import app.util.DebugLog

class ProductFinder(val productId: String, val onResult: (StoreProduct?) -> Unit): Function1<Offerings,Unit>
{
    override fun invoke(offerings: Offerings)
    {
        val allPackages = offerings
            .all
            .values
            .flatMap { it.availablePackages }

        // When several offerings hold the same product, the first one found is used.
        val found = allPackages.firstOrNull { it.product.id == productId }

        if (found != null)
        {
            DebugLog.logPlain("✅ Found product for identifier: $productId -> ${found.product.id}")
            onResult(found.product)

        } else
        {
            DebugLog.logPlain("⚠️ No product found for identifier: $productId")
            onResult(null)
        }

    }
}
