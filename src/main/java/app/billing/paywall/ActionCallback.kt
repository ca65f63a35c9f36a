package app.billing.paywall

import androidx.compose.ui.layout.A0_2
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro.InAppIntroSubsActivity

/**
 * Kind 0 handles closing the paywall; any other kind places the target at the origin.
 */
class ActionCallback(
    private val target: Any,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(p: Any) {
        when (kind) {
            0 -> {
                val host = target as InAppIntroSubsActivity
                // Screens opened from the dashboard gift or settings just close. Every other
                // source moves on to the next screen.
                if (host.source == "dashboard_gift" || host.source == "settings" || host.source == "settings_premium") {
                    host.finish()
                } else {
                    if (!Remotes.introFlag) {
                        host.openNextScreen()
                    } else {
                        host.openNextScreen()
                    }
                }
            }
            else -> {
                // target must be an A0_2 and p an A0_2.a_2, or this throws ClassCastException. The
                // placement is at offset (0, 0).
                val placeable = target as A0_2
                A0_2.a_2.h(p as A0_2.a_2, placeable, 0, 0)
            }
        }
    }
}
