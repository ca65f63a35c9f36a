package app.dispatch

import analytics.events.EventLogger
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity
import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.remotes.Remotes

/**
 * Single-argument callback bound to [target]; [kind] chooses what it does with the argument.
 * (Kind 0 was an ad SDK's own lambda, merged in by the shrinker; it stays out.)
 */
class ActionDispatcher4(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                val activity = target as VideoEditingActivity
                // The argument is the new playing state: true resumes the player, false pauses it.
                val isPlaying = p1 as Boolean
                if (isPlaying) {
                    activity.resumePlayer()
                } else {
                    activity.pausePlayer()
                }
                Unit
            }
            2 -> {
                val viewModel = target as DashboardViewModel
                val key = p1 as String
                // Writes the new key to notify observers.
                val state = viewModel.categoryViewKey
                state.value = key
                Unit
            }
            else -> {
                with(target as InAppWeeklyDarkNoTrialActivity) {
                    p1 as Boolean
                    // Logged before the source check, so every source is counted, including those
                    // that finish the screen.
                    EventLogger.logEvent("premium_ob_crossed")
                    // Arriving from the gift dashboard or either settings entry closes the screen;
                    // any other source, including null, goes to onPaywallClosed().
                    if (fromSource != "dashboard_gift" && fromSource != "settings" && fromSource != "settings_premium") {
                        if (!Remotes.paywallFlag) {
                            onPaywallClosed()
                        } else {
                            onPaywallClosed()
                        }
                    } else {
                        finish()
                    }
                }
                Unit
            }
        }
    }
}
