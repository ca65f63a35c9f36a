/*
 * Shows an app-open paywall and starts store purchases from it, logging analytics at each step
 * under a fixed placement and paywall type. onCreate logs the open event and sets the Compose
 * content. performPurchaseRev stores the picked option, logs the purchase start, then runs the
 * purchase coroutine.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.appopen

import androidx.activity.enableEdgeToEdge
import analytics.events.PurchaseAnalytics
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.paywall5.PaywallScreenContent
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.crash2.install
import app.inapp.models.InAppOptionModel
import app.paywall5.PerformPurchaseRevCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.remotes.Remotes

class AppOpenFailsPaywallActivity : ComponentActivity() {

    @JvmField val placement = "app_open"
    @JvmField val paywallType = "A: Weekly"
    /**
     * Assigned by performPurchaseRev before the purchase starts; reading it before any assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectedSubscription: InAppOptionModel

    companion object {
        // Read by the paywall's close action (app.functions.InvokeWithArgAction); always 0.
        @JvmField val DEFAULT_VALUE = 0
    }

    /** Buys option: logs the purchase start and runs the store purchase in lifecycleScope. */
    fun performPurchaseRev(option: InAppOptionModel) {
        selectedSubscription = option
        PurchaseAnalytics.logPurchaseEvent(placement, paywallType, "purchase_start", "purchasing")
        // The coroutine belongs to lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { PerformPurchaseRevCoroutine(this@AppOpenFailsPaywallActivity, option).run() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        install()

        PurchaseAnalytics.logPurchaseEvent(placement, paywallType, "paywall_open", "viewing")
        val version = Remotes.subtitleKey

        // Paywall screen content, keyed for composition
        setContent { PaywallScreenContent(this, version)() }
    }
}
