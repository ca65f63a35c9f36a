/*
 * Runs the follow-up work after a purchase completed with coins, on whatever thread the Runnable
 * is posted to. The public constructor stores the customer info, option, coin count and activity
 * in generic slots with mode 1, and run() casts them back. The analytics fields, toast, purchase
 * events, subscription sync and paywall close then happen in that order.
 */
package app.sync

import com.revenuecat.purchases.CustomerInfo
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity
import analytics.events.AnalyticsCore
import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import app.util.DebugLog
import app.util.UiUtils

/**
 * Runnable with two unrelated jobs. Mode picks how target, data, attempt and extra are cast in
 * run(); each constructor fixes the pairing so those casts hold. (Mode 0, a job of the data
 * transport library merged in by the shrinker, stays out.)
 */
class DeferredTask private constructor(
    private val mode: Int,
    private val target: Any,
    private val data: Any,
    private val attempt: Int,
    private val extra: Any
) : Runnable {

    // mode 1: purchase completed with coins
    constructor(
        vtPlus: CustomerInfo,
        coinsAdded: Int,
        inAppOption: InAppOptionModel,
        context: InAppWeeklyDarkTrialActivity
    ) : this(1, vtPlus, inAppOption, coinsAdded, context)

    override fun run() {
        // Every mode reaches the else branch, so these casts rely on the instance having come from
        // the coin constructor.
        when (mode) {
            else -> {
                val vtPlus = target as CustomerInfo
                val inAppOption = data as InAppOptionModel
                // The coin count travels in the integer attempt slot.
                val coinsAdded = attempt
                val context = extra as InAppWeeklyDarkTrialActivity

                DebugLog.logPlain("Purchase succeeded. Current entitlements: ${vtPlus.entitlements.active}, COINS Added $coinsAdded")
                // Sets the shared analytics fields to the paid state and plan identifier before
                // the events below are logged.
                AnalyticsCore.subscriptionStatus = "paid"
                AnalyticsCore.paymentPlan = "BasePlane: ${inAppOption.identifierId}"

                val successMessage = context.getString(R.string.coins_added_current_successfully)
                UiUtils.showToast(context, successMessage, true)

                DebugLog.logPlain("REV---Purchase succeeded. Current entitlements: ${vtPlus.entitlements.active}")
                PurchaseAnalytics.logPurchaseSucceeded(
                    context.fromSource,
                    context.paywallType,
                    "activated_subscription_with_coins",
                    "purchased_with_coins",
                    inAppOption.identifierId
                )
                DebugLog.logKmp("BILLING-> some offer has been subscribed:" + context.fromSource)
                EventLogger.logEvent("app_purchased_dark_trial")

                // Syncs subscription status only after all logging, then closes the paywall
                // through the activity as the final step.
                SubscriptionManager.syncSubscriptionStatus()
                context.onPaywallClosed()
            }
        }
    }
}
