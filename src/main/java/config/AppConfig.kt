package config

import app.remotes.Remotes

/** App-wide switches that the settings, dashboard and update screens read. */
object AppConfig {
    /** The update check offers a flexible (background) update instead of an immediate one. */
    val flexibleUpdate: Boolean
        get() = Remotes.flexibleUpdate

    /** The dashboard shows the gift button and its ad. */
    @JvmField
    var isGiftEnabled: Boolean = true

    /** Ad unit of the dashboard gift; empty means no ad unit. */
    @JvmField
    var giftAdId: String = ""

    /** Settings lists the privacy options entry. */
    @JvmField
    var showPrivacyOptions: Boolean = true

    /** The paywalls' mode; "sub" shows the selected plan's billing line under the button. */
    val paywallMode: String
        get() = Remotes.subtitleKey

    /** Ads are shown (the remote switch); a paying user sees none whatever it says. */
    val isAdsEnabled: Boolean
        get() = Remotes.isAdsEnabled

    /** How AI generation pays (Remotes.aiGenerationMode): 0 coins, a paywall when short; 1 a loaded rewarded ad, else coins; 2 no charge. */
    val premiumMode: Int
        get() = Remotes.aiGenerationMode

    /** The paywall type a short coin balance opens from the AI create sheet (the coin packages). */
    val premiumPlacement: String
        get() = Remotes.aiLoadTemplate

    /** Coins one AI create generation costs. */
    val generateCoinPrice: Int
        get() = Remotes.fetchIntervalSeconds.toInt()
}
