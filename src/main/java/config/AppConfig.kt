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
}
