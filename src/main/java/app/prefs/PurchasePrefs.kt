package app.prefs

import android.content.Context

/** The stored purchase state, read through the billing capability the billing flow records. */
class PurchasePrefs private constructor(private val context: Context) {

    fun isPurchased(): Boolean = context.getBillingCapability().isPurchased()

    companion object {
        @JvmStatic
        fun getInstance(context: Context): PurchasePrefs = PurchasePrefs(context.applicationContext ?: context)
    }
}
