/*
 * Runs after a successful store purchase. It tells ActivityHelper, works out how many coins to
 * credit and starts SubscriptionManager.checkAndSyncCoins with PurchaseCallback and
 * PurchaseResultCallback, both built with the same activity, customer info and item.
 */
package app.paywall3

import android.content.Context
import app.helpers.ActivityHelper
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity

class PurchaseSuccessHandler(val item: InAppOptionModel, val context: Context, val activity: InAppWeeklyDarkTrialActivity, val useDefaultOffer: Boolean) : Function2<StoreTransaction?, CustomerInfo, Unit> {
    override fun invoke(p1: StoreTransaction?, p2: CustomerInfo) {
        val customerInfo = p2
        val activity = this.activity
        ActivityHelper.onPurchaseSuccess(activity)
        // The local named context holds the coin count: 40 when useDefaultOffer is set, otherwise
        // the item's coins parsed, e.g. "120" gives 120 while null or non-numeric coins give 0.
        // The call below passes this.context, the Context field.
        val context = if (this.useDefaultOffer) {
            40
        } else {
            val coins = this.item.coins
            val parsedNum = coins?.toIntOrNull() ?: 0
            parsedNum
        }
        DebugLog.logPlain("REV---Starting Dark-trial checkAndSyncCoins with purchasedCoins=$context")
        val callba = PurchaseCallback(this.activity, customerInfo, this.item)
        val callb = PurchaseResultCallback(this.activity, customerInfo, this.item)
        SubscriptionManager.checkAndSyncCoins(this.context, "sub-packages", context, callba as (String) -> Unit, callb as (Int) -> Unit)
        return
    }
}
