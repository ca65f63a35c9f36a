package app.billing.paywall

import androidx.compose.ui.layout.Placeable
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
                    if (!Remotes.isPaywallRouteEnabled) {
                        host.handleDismiss()
                    } else {
                        host.handleDismiss()
                    }
                }
            }
            else -> {
                // target must be a Placeable and p its PlacementScope, or this throws ClassCastException. The
                // placement is at offset (0, 0).
                val placeable = target as Placeable
                with(p as Placeable.PlacementScope) { placeable.place(0, 0) }
            }
        }
    }
}
