/*
 * Callback run after a successful store transaction. It credits the coins bundled with the offer
 * through checkAndSyncCoins and passes the outcome to two handlers that share the activity,
 * customer info and offer.
 */
package app.paywall.ui

import android.content.Context
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity

class PurchaseSuccessHandler(
    private val offer: InAppOptionModel,

    private val context: Context,
    private val activity: InAppWeeklyDarkNoTrialActivity

) : Function2<StoreTransaction?, CustomerInfo, Unit> {

    override fun invoke(transaction: StoreTransaction?, customerInfo: CustomerInfo) {
    // Coins arrive as text, and a missing or non-numeric value becomes 0, e.g. "50" gives 50 and
    // "abc" gives 0.
    val purchasedCoins = offer.coins?.toIntOrNull() ?: 0
    DebugLog.logPlain("REV---Starting Dark checkAndSyncCoins with purchasedCoins=$purchasedCoins")

    SubscriptionManager.checkAndSyncCoins(
        context,
        "sub-packages",
        purchasedCoins,
        onError = PurchaseSuccessHandler2(activity, customerInfo, offer) as (String) -> Unit,
        onSuccess = PurchaseErrorHandler(activity, customerInfo, offer) as (Int) -> Unit
    )
}
}
