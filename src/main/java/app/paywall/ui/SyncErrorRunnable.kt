/*
 * Finishes a subscription purchase when crediting the offer's coins failed. The purchase still
 * counts, so the user is marked paid and sees a no-coins toast. The success is logged with labels
 * that set it apart from the coin path, then status is refreshed and the paywall closes.
 */
package app.paywall.ui

import com.revenuecat.purchases.CustomerInfo
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity
import app.inapp.models.InAppOptionModel
import analytics.events.AnalyticsCore
import analytics.events.PurchaseAnalytics
import app.purchase.SubscriptionManager
import app.util.DebugLog
import app.util.UiUtils

class SyncErrorRunnable(
    private val errorMessage: String,
    private val activity: InAppWeeklyDarkNoTrialActivity,
    private val customerInfo: CustomerInfo,
    private val offer: InAppOptionModel

) : Runnable {

    override fun run() {
    DebugLog.logPlain("REV---checkAndSyncCoins error: $errorMessage")
    // Still paid because only the coin sync failed, not the store transaction; unlike the coin
    // path, paymentPlan is not set here.
    AnalyticsCore.subscriptionStatus = "paid"
    UiUtils.showToast(activity, activity.getString(R.string.already_purchased_no_coins), true)
    DebugLog.logPlain("Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}")

    PurchaseAnalytics.logPurchaseSucceeded(
        activity.fromSource,
        activity.paywallType,
        "activated_subscription",
        "purchased_with_no_coins",
        offer.identifierId
    )
    DebugLog.logKmp("BILLING-> some offer has been subscribed:" + activity.fromSource)
    SubscriptionManager.syncSubscriptionStatus()
    activity.onPaywallClosed()
}
}
