/*
 * Finishes a subscription purchase whose coins were credited. It marks the user as paid, shows the
 * coin-purchase toast, records success analytics and a named event, refreshes subscription status
 * and closes the paywall.
 */
package app.paywall.ui

import com.revenuecat.purchases.CustomerInfo
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity
import app.inapp.models.InAppOptionModel
import analytics.events.AnalyticsCore
import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.purchase.SubscriptionManager
import app.util.DebugLog
import app.util.UiUtils

class PurchaseSuccessRunnable(
    private val customerInfo: CustomerInfo,
    private val addedCoins: Int,
    private val offer: InAppOptionModel,
    private val activity : InAppWeeklyDarkNoTrialActivity
) : Runnable {

    override fun run() {

        DebugLog.logPlain(
            "Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}, COINS Added $addedCoins"
        )

        AnalyticsCore.subscriptionStatus = "paid"
        // The plan label is the prefix followed by the offer id, e.g. an id of weekly gives
        // "BasePlane: weekly".
        AnalyticsCore.paymentPlan = "BasePlane: " + offer.identifierId
        UiUtils.showToast(activity, activity.getString(R.string.already_purchased_with_coins), true)

        DebugLog.logPlain("REV---Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}")
        PurchaseAnalytics.logPurchaseSucceeded(
            activity.fromSource,
            activity.paywallType,
            "activated_subscription_with_coins",
            "purchased_with_coins",
            offer.identifierId
        )

        EventLogger.logEvent("app_purchased_dark")
        DebugLog.logKmp("BILLING-> some offer has been subscribed:" + activity.fromSource)

        // Subscription status is refreshed first and the paywall is closed last, which ends the
        // purchase flow.
        SubscriptionManager.syncSubscriptionStatus()
        activity.onPaywallClosed()
    }
}
