package app.dispatch

import analytics.events.EventLogger
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity

/**
 * The slider-trial paywall's cross button (kind 1, the one its content passes): gift and settings
 * sources just finish the paywall; every other source continues through routeAfterPaywall.
 */
class WeeklyTrialAction(private val target: Any, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(crossButtonClicked: Boolean) {
        val activity = target as InAppWeeklySliderTrialActivity
        EventLogger.logEvent("premium_ob_crossed")
        if (activity.source == "dashboard_gift" || activity.source == "settings" || activity.source == "settings_premium") {
            activity.finish()
        } else {
            activity.routeAfterPaywall()
        }
    }
}
