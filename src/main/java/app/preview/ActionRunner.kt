/*
 * Packs an argument and an integer kind into a no-argument function whose invoke dispatches on
 * kind. Kind 0 calls arg as a function, and kind 3 sets a nullable string state to null. Every
 * other kind treats arg as the weekly slider trial paywall activity and handles a back press: it
 * logs events, then routes or finishes based on source. Each branch returns Unit.
 */
package app.preview

import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.remotes.Remotes
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity
import app.util.OnboardingIntentHelper

class ActionRunner(
    val arg: Any,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (arg as Function0<*>)()
            Unit
        }

        // Kinds 1, 2 and 4 were ad SDK internals that the shrinker had merged here; they are not kept.

        3 -> {
            @Suppress("UNCHECKED_CAST")
            val state = arg as MutableState<String?>
            state.value = null
            Unit
        }


        else -> {
            val activity = arg as InAppWeeklySliderTrialActivity
            // From onboarding, only the blocked event is logged; this branch neither finishes the
            // activity nor routes it.
            if (OnboardingIntentHelper.isFromOnboarding(activity.source)) {
                EventLogger.logEvent("premium_ob_backpress_blocked")
            } else {
                EventLogger.logEvent("premium_ob_backpress")
                PurchaseAnalytics.logPurchaseEvent(
                    activity.paywallType,
                    "${activity.source}_subs_screen",
                    "premium_screen_backpress",
                    "close"
                )

                // Example: source "settings" finishes the activity, while a source such as "home"
                // goes through routeAfterPaywall.
                if (activity.source != "dashboard_gift" &&
                    activity.source != "settings" &&
                    activity.source != "settings_premium"
                ) {
                    if (!Remotes.backPressFlag) {
                        activity.routeAfterPaywall()
                    } else {
                        activity.routeAfterPaywall()
                    }
                } else {
                    activity.finish()
                }
            }
            Unit
        }
    }
}
