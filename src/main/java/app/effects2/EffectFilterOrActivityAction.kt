/*
 * Holds two callbacks chosen by kind. Kind 0 is a predicate that is true when an EffectInstance's
 * effectId equals the string held in context. Any other kind handles leaving the paywall activity
 * held in context.
 */
package app.effects2

import analytics.events.EventLogger
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_single.InAppWeeklySingle3DTrialActivity
import app.remotes.Remotes

class EffectFilterOrActivityAction(
    val context: Any,
    val kind: Int

) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val expected = context as String
                val effect = p1 as EffectInstance
                effect.effectId == expected
            }

            else -> {
                val activity = context as InAppWeeklySingle3DTrialActivity
                p1 as Boolean
                EventLogger.logEvent("premium_ob_crossed")
                // The argument is only cast to Boolean. After "premium_ob_crossed" is logged, the
                // activity is finished when fromSource is dashboard_gift, settings or
                // settings_premium; onPaywallClosed is called for any other source.
                if (activity.fromSource == "dashboard_gift" || activity.fromSource == "settings" || activity.fromSource == "settings_premium") {
                    activity.finish()
                }
                else if (!Remotes.paywallFlag) {
                    activity.onPaywallClosed()
                } else
                    activity.onPaywallClosed()
                Unit
            }
        }
    }
    }
