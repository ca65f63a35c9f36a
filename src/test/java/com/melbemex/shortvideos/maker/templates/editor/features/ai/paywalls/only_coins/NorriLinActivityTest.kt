package com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.coins.CoinManager
import app.inapp.models.BillingCapability
import app.prefs.PreferenceUtils
import app.prefs.setBillingCapability
import app.startup.AppConstants
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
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

/** From the start: a subscriber's coins pill on the dashboard opens the coins-only paywall with the store's packs; buying ends unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NorriLinActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()

    @After fun stopBackend() {
        BillingCapability.capabilityState.value = null
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun aSubscribersCoinsPillOpensTheCoinsOnlyPaywall() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // A later start of a subscriber (this test's own call sets the plan) with 37 coins.
        app.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean(AppConstants.IS_LANG_SELECTED, true).putInt("ai_templates_coins", 37).commit()
        PreferenceUtils.putValue(app, true, "onBoardingDone")
        app.setBillingCapability(BillingCapability("weekly", true, true, true, true))
        val splash = AppDriver.startApp()
        AppDriver.settleUntil { AppDriver.hasStarted(splash) || AppDriver.texts(splash).any { "tap to close" in it } }
        if (!AppDriver.hasStarted(splash)) AppDriver.closeAd(splash)
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        val dashboard = AppDriver.follow(splash, hops = 1)
        assertEquals(NewMainActivity::class.java, dashboard.javaClass)
        assertTrue(AppDriver.settleUntil(30) { "37" in AppDriver.texts(dashboard) })

        assertTrue(AppDriver.tap(dashboard, "37"))
        AppDriver.settle()
        val paywall = AppDriver.follow(dashboard, hops = 1)
        assertEquals(NorriLinActivity::class.java, paywall.javaClass)
        assertEquals("ai_dashboard", paywall.intent.getStringExtra("from"))
        // The store's coin packs with their prices; buying ends unpaid: no coins added, the paywall stays.
        assertTrue(AppDriver.tap(paywall, "View all plans"))
        AppDriver.settle(2000)
        assertTrue(AppDriver.texts(paywall).joinToString(), AppDriver.texts(paywall).any { "$" in it })
        assertTrue(AppDriver.tap(paywall, "Continue"))
        AppDriver.settle()
        assertEquals(37, CoinManager.getAvailableCoins(app))
        assertFalse(paywall.isFinishing)
    }
}
