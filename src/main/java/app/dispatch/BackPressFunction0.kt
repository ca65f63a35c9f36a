package app.dispatch

import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.util.OnboardingIntentHelper
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity
import app.remotes.Remotes

// Runs one of several actions on target, chosen by caseIndex. (Cases 0 to 3 were ad SDK lambdas,
// merged in by the shrinker; they stay out.)
class BackPressFunction0(val target: Any, val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        // Back press on the paywall: only logged during onboarding, else logged and the screen is left
        else -> with(target as InAppWeeklyDarkTrialActivity) {
            // Onboarding back presses only log the blocked event; nothing closes the paywall on
            // this path.
            if (OnboardingIntentHelper.isFromOnboarding(fromSource)) {
                EventLogger.logEvent("premium_ob_backpress_blocked")
            } else {
                EventLogger.logEvent("premium_ob_backpress")
                // The source is fromSource with "_subs_screen" appended, e.g. "settings" gives
                // "settings_subs_screen".
                PurchaseAnalytics.logPurchaseEvent(
                    paywallType, "${fromSource}_subs_screen", "premium_screen_backpress", "close"
                )

                // These three sources leave by finishing the activity instead of calling
                // onPaywallClosed.
                if (fromSource == "dashboard_gift" || fromSource == "settings" || fromSource == "settings_premium") {
                    finish()
                } else {
                    if (!Remotes.backPressFlag) {
                        onPaywallClosed()
                    } else {
                        onPaywallClosed()
                    }
                }
            }
            // Unit is returned on every path.
            Unit
        }
    }
}
