package app.dispatch

import com.melbemex.shortvideos.maker.templates.editor.local.db.AppDatabase_Impl
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_single.InAppWeeklySingle3DTrialActivity
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import app.templates.db.TemplateDaoImpl
import app.remotes.Remotes
import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.util.OnboardingIntentHelper
import yads.cm2

/**
 * kind selects the task, and input must be of the type that branch casts to.
 */
class TaskRunner(@JvmField val input: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> cm2.a(input as cm2)
        1 -> TemplateDaoImpl(input as AppDatabase_Impl)
        2 -> ServiceProvider.c3(input as ServicesRegistry)
        else -> {
            val activity = input as InAppWeeklySingle3DTrialActivity
            // When back press is blocked, only the blocked event is logged and the screen stays
            // open.
            if (OnboardingIntentHelper.isBackPressBlocked(activity.source)) {
                EventLogger.log("premium_ob_backpress_blocked")
            } else {
                EventLogger.log("premium_ob_backpress")
                // The screen label is the source with "_subs_screen" appended, e.g. "settings"
                // gives "settings_subs_screen".
                PurchaseAnalytics.trackAction(activity.analytics, activity.source + "_subs_screen", "premium_screen_backpress", "close")
                // Gift and settings sources close the screen; every other source moves on with
                // navigateNext.
                if (activity.source != "dashboard_gift"
                    && activity.source != "settings"
                    && activity.source != "settings_premium"
                ) {
                    if (!Remotes.isPaywallVariant) {
                        activity.navigateNext()
                    } else {
                        activity.navigateNext()
                    }
                } else {
                    activity.finish()
                }
            }
            Unit
        }
    }
}
