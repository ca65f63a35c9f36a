/*
 * Completes a purchase whose coin sync succeeded, given the number of coins added. run marks the
 * status as paid, records the payment plan, shows the subscribed-with-coins toast and logs success
 * tagged purchased_with_coins along with a separate slider purchase event. It then resyncs the
 * subscription status and routes on from the paywall.
 */
package app.ui.sections

import com.melbemex.shortvideos.maker.templates.editor.R
import analytics.events.AnalyticsCore
import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import app.util.UiUtils
import com.revenuecat.purchases.CustomerInfo
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_no_trial.InAppWeeklySliderNoTrialActivity

class SuccessWithCoinsRunnable(
    private val customerInfo: CustomerInfo,
    private val coins: Int,
    private val subscription: InAppOptionModel,
    private val activity: InAppWeeklySliderNoTrialActivity
) : Runnable {
    override fun run() {
        DebugLog.logPlain("Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}, COINS Added $coins")
        AnalyticsCore.subscriptionStatus = "paid"
        // The label is built from the identifier, so an identifier of weekly gives "BasePlane:
        // weekly"; the no-coins path does not set this field.
        AnalyticsCore.paymentPlan = "BasePlane: ${subscription.identifierId}"
        val message = activity.getString(R.string.subscribed_with_coins)
        UiUtils.showToast(activity, message, true)
        DebugLog.logPlain("REV---Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}")

        PurchaseAnalytics.logPurchaseSucceeded(
            activity.source,
            activity.paywallType,
            "activated_subscription_with_coins",
            "purchased_with_coins",
            subscription.identifierId
        )
        // Sent only on this path; a purchase whose coin sync failed does not log this event.
        EventLogger.logEvent("app_purchased_slider")

        DebugLog.logKmp("BILLING-> some offer has been subscribed:${activity.source}")

        SubscriptionManager.syncSubscriptionStatus()
        activity.routeAfterPaywall()
    }
}
