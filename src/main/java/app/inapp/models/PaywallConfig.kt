package app.inapp.models

/** One offering's paywall: its products in store order and the offering's main settings. */
data class PaywallConfig(
    val products: List<InAppOptionModel>,
    val mainConfig: PaywallMainConfig?,
) {
    val main: PaywallMainConfig? get() = mainConfig
}
