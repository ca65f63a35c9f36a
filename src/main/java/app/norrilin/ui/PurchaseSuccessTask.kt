/*
 * Completes a successful coin purchase on the UI thread. `coinsAddedHandler` wraps the coin count
 * in a `PurchaseSuccessTask` and posts it with `runOnUiThread`. The task logs entitlements and
 * coins, sets the `AnalyticsCore` status and plan, sends the success event, shows a toast and then
 * routes the activity onward.
 */
package app.norrilin.ui

import analytics.events.AnalyticsCore
import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.util.DebugLog
import app.util.UiUtils
import com.revenuecat.purchases.CustomerInfo
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity

class PurchaseSuccessTask(
    val customerInfo: CustomerInfo, val coins: Int,
    val subscription: InAppOptionModel, val activity: NorriLinActivity
) : Runnable {
    override fun run() {
        DebugLog.logPlain("Purchase succeeded. Current entitlements: " + customerInfo.entitlements.active + ", COINS Added " + coins)

        // The status set here is always "unpaid". The plan prefixes the product identifier, so
        // `identifierId` "coins_100" becomes "BasePlane: coins_100".
        val status = "unpaid"
        AnalyticsCore.subscriptionStatus = status
        AnalyticsCore.paymentPlan = "BasePlane: " + subscription.identifierId
        val fromSourceVal = activity.fromSource
        val paywallTypeVal = activity.paywallType

        PurchaseAnalytics.logPurchaseSucceeded(
            purchasingScreen = fromSourceVal,
            paywallType = paywallTypeVal,
            userAction = "buy-ai-coins",
            screenStatus = "purchased-coins-only",
            purchasedBundle = subscription.identifierId
        )
        UiUtils.showToastById(activity, R.string.purchase_succeeded)
        DebugLog.logKmp("BILLING-> some offer has been subscribed:$fromSourceVal")
        // Routing runs last, after the analytics fields, success event and toast have been
        // handled.
        activity.routeFromSource()
    }
}

// Runs the purchase success handling on the UI thread with the number of coins added
fun coinsAddedHandler(
    activity: NorriLinActivity,
    customerInfo: CustomerInfo,
    subscription: InAppOptionModel
): (Int) -> Unit = { coins ->
    activity.runOnUiThread(PurchaseSuccessTask(customerInfo, coins, subscription, activity))
}
