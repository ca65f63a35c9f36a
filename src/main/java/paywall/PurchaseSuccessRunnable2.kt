/*
 * Finishes a successful purchase once its coins are known: it marks the analytics state as paid
 * with the plan's identifier, shows a success toast, logs purchase-succeeded analytics and an app
 * event, starts a subscription status sync and routes the user away from the paywall.
 */
package paywall

import analytics.events.AnalyticsCore
import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import app.util.UiUtils
import com.revenuecat.purchases.CustomerInfo
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity

class PurchaseSuccessRunnable2(
    private val customerInfo: CustomerInfo,
    private val coins: Int,
    private val subscription: InAppOptionModel,
    private val activity: InAppWeeklySliderTrialActivity
) : Runnable {
    override fun run() {
        DebugLog.logPlain("Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}, COINS Added $coins")
        AnalyticsCore.subscriptionStatus = "paid"
        // The plan label uses the same identifierId that is passed to logPurchaseSucceeded below.
        AnalyticsCore.paymentPlan = "BasePlane: ${subscription.identifierId}"
        UiUtils.showToast(this.activity, this.activity.getString(R.string.purchase_successfully), true)
        DebugLog.logPlain("REV---Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}")
        PurchaseAnalytics.logPurchaseSucceeded(
            this.activity.source,
            this.activity.paywallType,
            "activated_subscription_with_coins",
            "purchased_with_coins",
            subscription.identifierId
        )

        DebugLog.logKmp("BILLING-> some offer has been subscribed:${this.activity.source}")
        EventLogger.logEvent("app_purchased_slider_trial")


        SubscriptionManager.syncSubscriptionStatus()
        // Routing comes last, after every log, the toast and the status sync have been issued.
        this.activity.routeAfterPaywall()
    }
}
