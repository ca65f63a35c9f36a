/*
 * Handles the premium close action: it logs premium_ob_crossed, then finishes the activity when
 * fromSource is dashboard_gift, settings or settings_premium, and calls onPaywallClosed for any
 * other source.
 */
package app.paywall3

import analytics.events.EventLogger
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity

class PremiumCrossedHandler(val activity: InAppWeeklyDarkTrialActivity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        EventLogger.logEvent("premium_ob_crossed")
        var check = this.activity.fromSource
        // Each test rereads fromSource, and the first match decides; e.g. "settings" fails the
        // first test, matches the second and finishes.
        if (check != "dashboard_gift") {
            check = this.activity.fromSource
            if (check != "settings") {
                check = this.activity.fromSource
                if (check != "settings_premium") {
                    if (Remotes.closeFlag) {
                        this.activity.onPaywallClosed()
                    } else {
                        this.activity.onPaywallClosed()
                    }
                } else {
                    this.activity.finish()
                }
            } else {
                this.activity.finish()
            }
        } else {
            this.activity.finish()
        }
        return
    }
}
