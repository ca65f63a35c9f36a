package app.billing

import analytics.events.PurchaseAnalytics
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity
import com.revenuecat.purchases.PurchasesError

/**
 * The slider-trial paywall's purchase error (kind 1, the one its purchase passes): a cancel and a
 * failure are logged apart; the paywall stays open for another try.
 */
class DismissCallback(private val target: Any, private val kind: Int) : (PurchasesError, Boolean) -> Unit {
    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        val activity = target as InAppWeeklySliderTrialActivity
        if (userCancelled) {
            PurchaseAnalytics.logPurchaseEvent(activity.source, activity.paywallType, "close_after_start", "user_cancelled")
        } else {
            PurchaseAnalytics.logPurchaseFailed(activity.source, activity.paywallType, "error_purchasing", "purchase_error",
                "message:" + error.message + "-code:" + error.code, error.underlyingErrorMessage)
            DebugLog.logPlain("REV---purchase err $error")
        }
    }
}
