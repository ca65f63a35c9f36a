package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls

import analytics.events.AnalyticsTracker
import analytics.events.MixpanelTracker
import androidx.lifecycle.ProcessLifecycleOwner
import app.openad.AppOpenManager
import app.prefs.getBillingCapability
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.upfront.InAppWeeklyUpFrontSubsActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The premium gate: a free user's dashboard banner offers the subscription (the plan the
 * store lists for the intro offering); tapping it opens the remote setting's paywall (B, the weekly
 * up-front one) with the store's products, and buying there ends unpaid, so the user stays free.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PremiumGatePaywallTest {
    @Before fun startBackend() = AppDriver.startBackend()

    @After fun stopBackend() {
        ShadowChoreographer.setPaused(false)
        AppOpenManager.instance?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun theBannersPlanOpensThePaywallWhosePurchaseEndsUnpaid() {
        // A later start: language and onboarding done.
        AppDriver.laterStart()
        // Online, as the paywall's continue button asks (offline it shows the "no internet" notice).
        AppDriver.online()
        val splash = AppDriver.startApp()
        // A free user meets the splash interstitial (a placeholder) first.
        AppDriver.settleUntil(30) { AppDriver.hasStarted(splash) || AppDriver.texts(splash).any { "tap to close" in it } }
        if (!AppDriver.hasStarted(splash)) assertTrue(AppDriver.texts(splash).joinToString(), AppDriver.closeAd(splash))
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        val dashboard = AppDriver.follow(splash, hops = 1)
        assertEquals(NewMainActivity::class.java, dashboard.javaClass)
        // The banner names the intro offering's first plan with its store price.
        AppDriver.settleUntil(30) { "Yearly - $39.99" in AppDriver.texts(dashboard) }
        AppDriver.closeAd(dashboard, 3)

        assertTrue(AppDriver.texts(dashboard).joinToString(), AppDriver.tap(dashboard, "Yearly - $39.99"))
        AppDriver.settle()
        ShadowChoreographer.setPaused(true)
        val paywall = AppDriver.follow(dashboard, hops = 1)
        assertEquals(InAppWeeklyUpFrontSubsActivity::class.java, paywall.javaClass)
        assertEquals("bottom_banner_pro_paywall", paywall.intent.getStringExtra("from"))
        // Its plan is the weekly offering's product, at the store's price.
        val texts = AppDriver.texts(paywall)
        assertTrue(texts.joinToString(), texts.any { it.contains("$4.99") })

        assertTrue(texts.joinToString(), AppDriver.tap(paywall, "Continue"))
        AppDriver.settle()
        val events = (AnalyticsTracker.tracker as MixpanelTracker).events.map { it.second }
        assertTrue(events.joinToString(), events.any { it.optString("user_action") == "error_purchasing" })
        assertFalse(paywall.getBillingCapability().isPremium())
        assertFalse(paywall.isFinishing)
    }
}
