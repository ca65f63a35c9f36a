package paywall.coins

import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity

/** The coin paywall's back press: it leaves like the close does, continuing the flow it came from. */
class ColorSwatchUpdater(private val activity: CoinsPackagesPaywallActivity, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = activity.routeFromSource()
}
