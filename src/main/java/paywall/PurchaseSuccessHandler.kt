/*
 * Runs when the RevenueCat purchase succeeds: it reports the success to ActivityHelper, works out
 * the coins the purchase grants and asks SubscriptionManager to sync them. The String error result
 * goes to CustomerInfoCallbackLambda and the Int coin result to DualActionHandler, each built with
 * the same customer info and plan.
 */
package paywall

import android.content.Context
import app.helpers.ActivityHelper
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.content.DualActionHandler
import app.util.DebugLog
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity

class PurchaseSuccessHandler(
    private val subscription: InAppOptionModel,
    private val context: Context,
    private val activity: InAppWeeklySliderTrialActivity,
    private val isFreeSelected: Boolean
) : (StoreTransaction?, CustomerInfo) -> Unit {
    //On Success
    override fun invoke(transaction: StoreTransaction?, customerInfo: CustomerInfo) {
        DebugLog.logPlain("REV---Purchase API returned onSuccess!")
        ActivityHelper.onPurchaseSuccess(this.activity)
        // With the free trial on, the grant is fixed at 40; otherwise the plan's coins text is
        // parsed, so "120" gives 120, while null or non-numeric text such as "12a" gives 0.
        val purchasedCoins =
            if (isFreeSelected) 40 else this.subscription.coins?.toIntOrNull() ?: 0
        DebugLog.logPlain("REV---Starting Slider-trial checkAndSyncCoins with purchasedCoins=$purchasedCoins")

        // The sync's error message goes to CustomerInfoCallbackLambda and the coins it added to
        // DualActionHandler; both end paid, and carry the same customer info and plan.
        val onSyncError = CustomerInfoCallbackLambda(this.activity, customerInfo, this.subscription)
        val onSynced = DualActionHandler(1, this.activity, customerInfo, this.subscription)

        SubscriptionManager.checkAndSyncCoins(context, "sub-packages", purchasedCoins, onSyncError as (String) -> Unit, onSynced as (Int) -> Unit)

    }
}
