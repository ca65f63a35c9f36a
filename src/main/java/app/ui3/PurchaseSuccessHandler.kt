package app.ui3

import android.content.Context

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity

import app.inapp.models.InAppOptionModel
import app.util.DebugLog
import app.purchase.SubscriptionManager

/**
 * After the store reports success, syncs coins before the final success or error callbacks run.
 */
class PurchaseSuccessHandler(
    private val product: InAppOptionModel,
    private val context: Context,
    private val activity: InAppWeeklySingleZipoActivity
) : (StoreTransaction?, CustomerInfo) -> Unit {

    /**
     * Both callbacks get the same customer info and product, so either outcome can be reported for
     * this purchase.
     */
    override fun invoke(transaction: StoreTransaction?, info: CustomerInfo) {
        DebugLog.log("REV---Purchase API returned onSuccess!")
        // 1. Extract purchased coins/credits directly from your InAppOptionModel.
        val purchasedCoins = product.coins?.toIntOrNull() ?: 0  // safe int conversion
        // A missing or non-numeric coins value such as "50a" becomes 0 and the sync still runs.
        // "50" gives 50.
        DebugLog.logPlain("REV---Starting Zipo checkAndSyncCoins with purchasedCoins=$purchasedCoins")

        // 2. Pass everything to the billing-sync function.
       // The callback classes are named the other way round: PurchaseSuccessCallback takes the
       // sync's error message and PurchaseErrorCallback the coins it added; both end paid.
       SubscriptionManager.checkAndSyncCoins(
            context,
            "sub-packages",
            purchasedCoins,          // coins bought
            PurchaseSuccessCallback(activity, info, product) as (String) -> Unit,
            PurchaseErrorCallback(activity, info, product) as (Int) -> Unit
           )
    }
}
