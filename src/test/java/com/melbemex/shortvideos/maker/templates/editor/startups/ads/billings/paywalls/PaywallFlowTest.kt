package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls

import analytics.events.AnalyticsTracker
import analytics.events.MixpanelTracker
import android.app.Activity
import app.inapp.models.BillingCapability
import app.prefs.getBillingCapability
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.SplashEvent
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
 * From the app's start, the splash flow's paywall step opens the variant that the remote
 * settings pick; the paywall shows the stand-in store's price, a purchase ends unpaid, and the
 * premium check stays in force. (SplashPaywallStepTest: a premium user skips this step.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaywallFlowTest {
    @Before fun startBackend() = AppDriver.startBackend()

    @After fun stopBackend() {
        Remotes.splashEvents = emptyList()
        BillingCapability.capabilityState.value = null
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    /** Starts the app on a first run whose remote splash flow is language, the "K0" paywall, onboarding; picks English. */
    private fun startAndPickLanguage(): Activity {
        Remotes.splashEvents = listOf(SplashEvent.Language(true), SplashEvent.Paywall("K0"), SplashEvent.Onboarding(true))
        val splash = AppDriver.startApp()
        AppDriver.settleUntil { "App language" in AppDriver.texts(splash) }
        assertTrue(AppDriver.tap(splash, "English"))
        assertTrue(AppDriver.tap(splash, "Next"))
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        return splash
    }

    @Test
    fun startOpensTheRemotePaywallWhosePurchaseEndsUnpaid() {
        val paywall = AppDriver.follow(startAndPickLanguage())
        assertEquals(InAppWeeklyDarkNoTrialActivity::class.java, paywall.javaClass)
        assertEquals("splash_flow", paywall.intent.getStringExtra("from"))
        // The price comes from the stand-in store's offering for this paywall.
        val texts = AppDriver.texts(paywall)
        assertTrue(texts.joinToString(), texts.any { it.startsWith("$4.99") })

        assertTrue(AppDriver.tap(paywall, "Continue"))
        AppDriver.settle()
        val events = (AnalyticsTracker.tracker as MixpanelTracker).events.map { it.second }
        assertTrue(events.joinToString(), events.any { it.optString("user_action") == "error_purchasing" })
        assertFalse(paywall.getBillingCapability().isPremium())
        assertFalse(paywall.isFinishing)
    }
}
