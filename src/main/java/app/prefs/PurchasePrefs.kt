package app.prefs

import android.content.Context

/** The stored purchase state, read through the billing capability the billing flow records. */
class PurchasePrefs private constructor(private val context: Context) {

    fun isPurchased(): Boolean = context.getBillingCapability().isPurchased()

    fun isProUser(): Boolean = isPurchased()

    companion object {
        @JvmStatic
        fun getInstance(context: Context): PurchasePrefs = PurchasePrefs(context.applicationContext ?: context)
    }
}

/** The purchase prefs of [context], in the call form the dashboard uses. */
fun purchasePrefs(context: Context): PurchasePrefs = PurchasePrefs.getInstance(context)
