/*
 * Decides where the weekly paywall goes when it is dismissed. The purchase flag is ignored; three
 * sources close the activity, and every other source hands off to routeAfterPaywall.
 */
package app.paywall8

import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.weekly.InAppWeeklySubsActivity
import app.remotes.Remotes

class BackPressLambda(
    private val activity: InAppWeeklySubsActivity
) : (Boolean) -> Unit {
    override fun invoke(purchase: Boolean) {
        if (activity.fromSource == "dashboard_gift" || activity.fromSource == "settings" || activity.fromSource == "settings_premium") {
            activity.finish()
        } else if (Remotes.rewardedAdUnitId.isNotEmpty()) {
            activity.routeAfterPaywall()
        } else {
            activity.routeAfterPaywall()
        }
    }
}
