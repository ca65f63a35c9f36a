package app.compose

import analytics.events.PurchaseAnalytics
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity
import com.revenuecat.purchases.PurchasesError

/**
 * The purchase's error callback for the paywall in [target] (kind 1: the weekly dark paywall
 * without trial; kind 2: the weekly dark trial paywall). A cancel by the user and a store error are logged apart; neither closes the
 * paywall, so the user can try again.
 */
class PurchaseErrorHandler(private val target: Any, private val kind: Int) : (PurchasesError, Boolean) -> Unit {
    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        val (fromSource, paywallType) = if (kind == 2) {
            (target as InAppWeeklyDarkTrialActivity).let { it.fromSource to it.paywallType }
        } else {
            (target as InAppWeeklyDarkNoTrialActivity).let { it.fromSource to it.paywallType }
        }
        if (userCancelled) {
            PurchaseAnalytics.logPurchaseEvent(fromSource, paywallType, "close_after_start", "user_cancelled")
        } else {
            PurchaseAnalytics.logPurchaseFailed(
                fromSource, paywallType, "error_purchasing", "purchase_error",
                "message:" + error.message + "-code:" + error.code, error.underlyingErrorMessage
            )
            DebugLog.logPlain("REV---purchase err $error")
        }
    }
}
