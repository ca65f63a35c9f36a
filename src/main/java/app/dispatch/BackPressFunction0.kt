package app.dispatch

import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.util.OnboardingIntentHelper
import com.ironsource.B2_2
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import app.remotes.Remotes
import yads.bx2
import yads.xr5

// Runs one of several actions on target, chosen by caseIndex.
class BackPressFunction0(val target: Any, val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> bx2.c1(target as bx2)
        1 -> xr5.b(target as xr5)
        2 -> B2_2.R(target as B2_2)
        3 -> ServiceProvider.N(target as ServicesRegistry)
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
