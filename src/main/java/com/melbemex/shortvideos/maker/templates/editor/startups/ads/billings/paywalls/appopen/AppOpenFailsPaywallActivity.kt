package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.appopen

import androidx.activity.enableEdgeToEdge
import analytics.events.PurchaseAnalytics
import android.os.Bundle
import androidx.activity.ComponentActivity
// import app.paywall5.PaywallScreenContent (its screen is out of the build: it does not compile yet)
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.crash2.install
import app.inapp.models.InAppOptionModel
import app.remotes.Remotes

class AppOpenFailsPaywallActivity : ComponentActivity() {

    /**
     * Fixed labels rather than intent extras, so every open of this screen reports the same
     * placement and paywall type.
     */
    val placement = "app_open"
    val paywallType = "A: Weekly"
    lateinit var selectedSubscription: InAppOptionModel

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        install()

        // Logged on each creation of the activity, so a recreated instance reports another
        // paywall_open.
        PurchaseAnalytics.logPurchaseEvent(placement, paywallType, "paywall_open", "viewing")
        val version = Remotes.subtitleKey

        // Paywall screen content, keyed for composition
        setContent { /* PaywallScreenContent(this, version)(): its screen (app.paywall5.PaywallScreenContent) is out of the build: it does not compile yet */ Unit }
    }
}
