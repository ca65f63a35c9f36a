package app.sync

import android.content.Context
import android.net.ConnectivityManager
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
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
 * run(); each constructor fixes the pairing so those casts hold.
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

    // mode 0: run a job now if the network is up, otherwise schedule it
    constructor(
        callback: j6.n_2,
        job: d6.j_2,
        attempt: Int,
        followUp: Runnable
    ) : this(0, callback, job, attempt, followUp)

    override fun run() {
        when (mode) {
            0 -> {
                val callback = target as j6.n_2
                val job = data as d6.j_2
                val startAttempt = attempt
                val followUp = extra as Runnable
                val executor = callback.f
                try {
                    executor.g(callback.c::A)
                    val cm = callback.a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = cm.activeNetworkInfo
                    // With no active or connected network, the job goes back to executor.g with
                    // the same attempt count instead of running now.
                    if (network == null || !network.isConnected) {
                        executor.g(
                            j6.g_2(callback, job, startAttempt)
                        )
                        return
                    }
                    callback.a(job, startAttempt)
                } catch (e: SynchronizationException) {
                    // A SynchronizationException passes the job on with the attempt count raised
                    // by one, e.g. 2 becomes 3.
                    callback.d.b(job, startAttempt + 1)
                } finally {
                    // Runs on every path: the offline early return, a normal run, a
                    // SynchronizationException, and before any other exception propagates.
                    followUp.run()
                }
            }
            else -> {
                val vtPlus = target as CustomerInfo
                val inAppOption = data as InAppOptionModel
                // In mode 1 the attempt slot carries the number of coins added.
                val coinsAdded = attempt
                val context = extra as InAppWeeklyDarkTrialActivity

                DebugLog.logPlain("Purchase succeeded. Current entitlements: ${vtPlus.entitlements.active}, COINS Added $coinsAdded")
                AnalyticsCore.subscriptionStatus = "paid"
                AnalyticsCore.setPaymentPlan("BasePlane: ${inAppOption.identifierId}")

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

                SubscriptionManager.syncSubscriptionStatus()
                context.onPaywallClosed()
            }
        }
    }
}
