package com.melbemex.shortvideos.maker.templates.editor.startups.splash

import app.inapp.models.BillingCapability
import app.purchase.SubscriptionManager
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator.OnBoardingActivityIndicators
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The splash flow's paywall step is skipped for a premium user (PaywallFlowTest: a free user meets it). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SplashPaywallStepTest {
    @Before fun startBackend() = AppDriver.startBackend()

    @After fun stopBackend() {
        Remotes.splashEvents = emptyList()
        BillingCapability.capabilityState.value = null
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun premiumUserSkipsThePaywallStep() {
        // Only this test's own call gives the user an active entitlement.
        val active = EntitlementInfo("pro", "weeklytrailbase", true, true, Date(), null)
        SubscriptionManager.applyEntitlements("test", CustomerInfo("test", EntitlementInfos(mapOf("pro" to active))))
        Remotes.splashEvents = listOf(SplashEvent.Language(true), SplashEvent.Paywall("K0"), SplashEvent.Onboarding(true))
        val splash = AppDriver.startApp()
        AppDriver.settleUntil { "App language" in AppDriver.texts(splash) }
        assertTrue(AppDriver.tap(splash, "English"))
        assertTrue(AppDriver.tap(splash, "Next"))
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        assertEquals(OnBoardingActivityIndicators::class.java.name, AppDriver.nextStarted(splash)?.component?.className)
    }
}
