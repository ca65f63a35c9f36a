package app.dispatch

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity
import app.remotes.Remotes
import analytics.events.EventLogger
import analytics.events.PurchaseAnalytics
import app.util.OnboardingIntentHelper

/**
 * Runs a no-argument action on first, chosen by kind; kinds above 5 handle a back press on the
 * paywall.
 */
class SwitchAction2(private val first: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0, 1, 3 and 5 were ad SDK internals that the shrinker had merged here; they are
            // not kept. Kind 2 closes the music sheet (RootAudioNode's action) from its pages.
            2 -> (first as foryou.RootAudioNode).action()
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val deleteFile = first as MutableState<Boolean>
                // Setting the Compose state to false recomposes whatever reads it.
                deleteFile.value = false
                Unit
            }
            else -> {
                val context = first as InAppWeeklySingleZipoActivity
                // Back press on the paywall is ignored while coming from onboarding
                if (OnboardingIntentHelper.isFromOnboarding(context.source)) {
                    // Only the event is logged, and the activity stays open.
                    EventLogger.logEvent("premium_ob_backpress_blocked")
                } else {
                    EventLogger.logEvent("premium_ob_backpress")
                    // The source gets a "_subs_screen" suffix, so source "settings" is logged as
                    // "settings_subs_screen".
                    PurchaseAnalytics.logPurchaseEvent(context.paywallType, "${context.source}_subs_screen", "premium_screen_backpress", "close")
                    // These sources just close the paywall and return to the screen that opened
                    // it.
                    if (context.source == "dashboard_gift" || context.source == "settings" || context.source == "settings_premium") {
                        context.finish()
                    } else if (Remotes.backPressFlag) {
                        context.routeAfterPaywall()
                    } else {
                        context.routeAfterPaywall()
                    }
                }
                Unit
            }
        }
    }
}
