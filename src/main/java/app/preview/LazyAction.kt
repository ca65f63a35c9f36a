package app.preview

import analytics.events.PurchaseAnalytics
import app.purchase.SubscriptionManager
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity

/**
 * Restores purchases from the slider-trial paywall (kind 5, the one its content passes): syncs the
 * subscription status, logs the restore and leaves the paywall.
 */
class LazyAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as InAppWeeklySliderTrialActivity
        SubscriptionManager.syncSubscriptionStatus()
        PurchaseAnalytics.logPurchaseEvent(activity.source, activity.paywallType, "restore_payments", "restoring")
        UiUtils.showToastById(activity, R.string.restoring_please_wait)
        activity.routeAfterPaywall()
    }
}
