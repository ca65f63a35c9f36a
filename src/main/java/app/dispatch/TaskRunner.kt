/*
 * Runs deferred work chosen by kind. Kind 1 creates the template DAO over the given database, and
 * any kind above 2 handles a back press on the weekly trial paywall. Unless the user came from
 * onboarding, the back press logs analytics and closes the paywall. Depending on the source, it
 * closes through the paywall's own close handler or by finishing the activity.
 */
package app.dispatch

import com.melbemex.shortvideos.maker.templates.editor.local.db.AppDatabase_Impl
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_single.InAppWeeklySingle3DTrialActivity
import app.templates.db.TemplateDaoImpl
import app.remotes.Remotes
import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.util.OnboardingIntentHelper

class TaskRunner(@JvmField val input: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        1 -> TemplateDaoImpl(input as AppDatabase_Impl)
        2 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        else -> {
            val activity = input as InAppWeeklySingle3DTrialActivity
            // A back press from onboarding is only logged as blocked, and the activity stays open.
            if (OnboardingIntentHelper.isFromOnboarding(activity.fromSource)) {
                EventLogger.logEvent("premium_ob_backpress_blocked")
            } else {
                EventLogger.logEvent("premium_ob_backpress")
                PurchaseAnalytics.logPurchaseEvent(activity.paywallType, activity.fromSource + "_subs_screen", "premium_screen_backpress", "close")
                // The dashboard gift and both settings sources finish the activity directly.
                if (activity.fromSource != "dashboard_gift"
                    && activity.fromSource != "settings"
                    && activity.fromSource != "settings_premium"
                ) {
                    if (!Remotes.backPressFlag) {
                        activity.onPaywallClosed()
                    } else {
                        activity.onPaywallClosed()
                    }
                } else {
                    activity.finish()
                }
            }
            // Every back press path returns Unit.
            Unit
        }
    }
}
