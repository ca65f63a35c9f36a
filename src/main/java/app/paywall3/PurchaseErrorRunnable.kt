/*
 * Treats a coin-sync error as a subscription bought without coins. It logs the message, marks the
 * analytics subscription status as paid, shows the purchase-success toast, logs the active
 * entitlements and a succeeded purchase with reason purchased_with_no_coins, then syncs the
 * subscription status and closes the paywall.
 */
package app.paywall3

import analytics.events.AnalyticsCore
import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import app.util.UiUtils
import com.revenuecat.purchases.CustomerInfo
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity

class PurchaseErrorRunnable(val errorMessage: String, val activity: InAppWeeklyDarkTrialActivity, val customerInfo: CustomerInfo, val item: InAppOptionModel) : Runnable {
    override fun run() {
        DebugLog.logPlain("REV---checkAndSyncCoins error: $errorMessage")
        val arg3 = "paid"
        AnalyticsCore.subscriptionStatus = arg3
        val toastMessage = this.activity
        val displayText = toastMessage.getString(R.string.stamp_maker_purchase_success)
        val toastDuration = true
        UiUtils.showToast(toastMessage, displayText, toastDuration)
        DebugLog.logPlain("Purchase succeeded. Current entitlements: " + this.customerInfo.entitlements.active)
        val fromSource = this.activity.fromSource
        val paywallType = this.activity.paywallType
        val paywallType2 = "purchased_with_no_coins"
        val arg4 = this.item.identifierId
        // The item's identifierId goes with the event, so the analytics entry names the bought
        // product.
        PurchaseAnalytics.logPurchaseSucceeded(fromSource, paywallType, "activated_subscription", paywallType2, arg4)
        DebugLog.logKmp("BILLING-> some offer has been subscribed:" + this.activity.fromSource)
        // The sync is started before the paywall closes.
        SubscriptionManager.syncSubscriptionStatus()
        this.activity.onPaywallClosed()
        return
    }
}
