package app.dispatch

import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity

/**
 * The coin paywall's close (its header's cancel, [kind] 1): opened from the dashboard gift or from
 * settings it only finishes; from anywhere else the flow it was opened from continues.
 */
class ActionFunction1(@JvmField val holder: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val activity = holder as CoinsPackagesPaywallActivity
        when (activity.fromSource) {
            "dashboard_gift", "settings", "settings_premium" -> activity.finish()
            else -> activity.routeFromSource()
        }
    }
}
