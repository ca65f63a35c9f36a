/*
 * Runs the success steps after a purchase, in order: log, set the analytics status to paid, show a
 * toast, record the success event with the offer id, sync the subscription status, and leave the
 * paywall.
 */
package paywall

import analytics.events.AnalyticsCore
import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import app.util.UiUtils
import com.revenuecat.purchases.CustomerInfo
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity

class PurchaseSuccessRunnable(private val errorMessage:String,private val activity: InAppWeeklySliderTrialActivity, private val customerInfo: CustomerInfo, private val offer: InAppOptionModel):Runnable {
    override fun run() {
        // errorMessage is only logged here, and the success path below runs whatever it holds.
        DebugLog.logPlain("REV---checkAndSyncCoins error: $errorMessage")
        AnalyticsCore.subscriptionStatus = "paid"
        UiUtils.showToast(activity,activity.getString(R.string.purchase_succeeded),true)
        DebugLog.logPlain("Purchase succeeded. Current entitlements: ${customerInfo.entitlements.active}")
        PurchaseAnalytics.logPurchaseSucceeded(
            activity.source,activity.paywallType,"activated_subscription",
            "purchased_with_no_coins",
            offer.identifierId
        )
        DebugLog.logKmp("BILLING-> some offer has been subscribed:" +activity.source)
        // The sync runs before routeAfterPaywall, so it is started before the activity leaves the
        // paywall.
        SubscriptionManager.syncSubscriptionStatus()
        activity.routeAfterPaywall()
    }
}
