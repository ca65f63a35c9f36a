/*
 * Handles the paywall's cancel action. It logs a crossed event, then closes the activity when the
 * source is the gift dashboard or one of the settings entries. Every other source moves on through
 * routeAfterPaywall.
 */
package app.ui3

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity

import app.remotes.Remotes
import analytics.events.EventLogger

class PaywallDismissHandler(
    private val activity: InAppWeeklySingleZipoActivity
) : (Boolean) -> Unit {
    /**
     * The boolean argument is not read here, so the outcome depends only on activity.source.
     */
    override fun invoke(crossButtonClicked: Boolean) {
        EventLogger.logEvent("premium_ob_crossed")
        if (activity.source == "dashboard_gift"
            || activity.source == "settings"
            || activity.source == "settings_premium"
        ) {
            activity.finish()
        } else {
            val alternateRemoteValue = Remotes.isPaywallRouteEnabled
            if (alternateRemoteValue == true) {
                activity.routeAfterPaywall()
            } else {
                activity.routeAfterPaywall()
            }

        }
    }

}
