package app.dispatch

import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import android.net.Uri
import android.view.View
import androidx.lifecycle.t_2
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallProducts
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity
import app.paywall.ui.PerformPurchaseRevCoroutine
import yads.l91

/**
 * Per-kind [invoke] bodies for synthetic lambdas (unified-dispatcher).
 */
@Suppress(
    "UNCHECKED_CAST",
    "NAME_SHADOWING",
    "UNUSED",
    "CAST_NEVER_SUCCEEDS",
    "UNUSED_PARAMETER",
)
class PurchaseClickHandler(val target: Any?, val kind: Int) :
    (@JvmSuppressWildcards Any?, @JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override operator fun invoke(p0: Any?, p1: Any?): @JvmSuppressWildcards Any? = when (kind) {
        0 -> l91.a(target as l91, p0 as Uri, p1 as View)
        else -> with(target as InAppWeeklyDarkNoTrialActivity) {
                // p0 says whether to buy, p1 indexes PaywallProducts.subscriptions; an index out
                // of range throws.
                val isPurchase = p0 as Boolean
                val index = p1 as Int
                // The selection is stored even when isPurchase is false, so a tap alone changes
                // the chosen plan.
                selectedSubscription = PaywallProducts.subscriptions[index] as InAppOptionModel
                if (isPurchase) {
                    EventLogger.log("premium_ob_continue")
                    PurchaseAnalytics.track(paywallSource, paywallScreen, "purchase_start", "purchasing")
                    // The purchase coroutine reads selectedSubscription only after it has been set
                    // above.
                    Re.h_2.c(
                        t_2.a(this),
                        null,
                        null,
                        PerformPurchaseRevCoroutine(this, selectedSubscription, this, null),
                        3,
                    )
                }
                Unit
            }
    }
}
