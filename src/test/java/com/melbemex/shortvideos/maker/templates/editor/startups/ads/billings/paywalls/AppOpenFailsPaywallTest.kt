/*
 * Sets Remotes so that the paywall shows on app open and app-open ads are off. It then starts the
 * dashboard, leaves the app and returns, and expects AppOpenFailsPaywallActivity showing a $4.99
 * price. Tapping "Restore purchases" must log a restore_payments action, with the user still not
 * premium and the paywall still open. Tapping the text equal to Remotes.defaultSubtitle must log
 * error_purchasing, with the same outcome.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls

import analytics.events.AnalyticsTracker
import analytics.events.MixpanelTracker
import androidx.lifecycle.ProcessLifecycleOwner
import app.openad.AppOpenManager
import app.prefs.getBillingCapability
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.appopen.AppOpenFailsPaywallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Restore: a free user who comes back to the app with no app-open ad to show meets the
 * app-open paywall (remote setting paywallOnAppOpen) with the store's weekly plan. Its "Restore
 * purchases" restores (the stand-in store holds nothing, so the user stays free and the paywall
 * stays open), and buying ends unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppOpenFailsPaywallTest {
    @Before fun startBackend() {
        AppDriver.startBackend()
        Remotes.paywallOnAppOpen = true
        Remotes.appOpenEnabled = false
    }

    /**
     * Puts back the Remotes flags and detaches AppOpenManager from the process lifecycle. These
     * are static, so they would otherwise carry into later tests in this JVM.
     */
    @After fun stopBackend() {
        Remotes.paywallOnAppOpen = false
        Remotes.appOpenEnabled = true
        AppOpenManager.instance?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    /**
     * Casts the global tracker to MixpanelTracker, so this fails if another tracker is installed.
     * Each event's second element is a JSON object, which the tests read for its user_action
     * field.
     */
    private fun events() = (AnalyticsTracker.tracker as MixpanelTracker).events.map { it.second }

    @Test
    fun comingBackOpensTheAppOpenPaywallWhoseRestoreFindsNothingAndPurchaseEndsUnpaid() {
        val dashboard = AppDriver.startDashboard()
        AppDriver.leaveAndReturn(dashboard)
        val paywall = AppDriver.follow(dashboard, hops = 1)
        assertEquals(AppOpenFailsPaywallActivity::class.java, paywall.javaClass)
        val texts = AppDriver.texts(paywall)
        assertTrue(texts.joinToString(), texts.any { it.contains("$4.99") })

        assertTrue(texts.joinToString(), AppDriver.tap(paywall, "Restore purchases"))
        AppDriver.settle()
        assertTrue(events().joinToString(), events().any { it.optString("user_action") == "restore_payments" })
        assertFalse(paywall.getBillingCapability().isPremium())
        assertFalse(paywall.isFinishing)

        assertTrue(AppDriver.tap(paywall, Remotes.defaultSubtitle))
        AppDriver.settle()
        assertTrue(events().joinToString(), events().any { it.optString("user_action") == "error_purchasing" })
        assertFalse(paywall.getBillingCapability().isPremium())
        assertFalse(paywall.isFinishing)
    }
}
