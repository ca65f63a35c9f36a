package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls

import analytics.events.AnalyticsTracker
import analytics.events.MixpanelTracker
import android.content.Intent
import app.prefs.getBillingCapability
import app.purchase.SubscriptionManager
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three.OnBoardingActivityShort
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/**
 * Job 21: the short onboarding's next step is a paywall placement whose variant the remote
 * settings pick; the paywall shows the stand-in store's price, a purchase ends unpaid, and the
 * premium check stays in force.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaywallFlowTest {
    @Before fun startBackend() {
        AppDriver.startBackend()
        // What the remote settings say: this placement opens the weekly dark paywall ("K0").
        Remotes.onboardingShort = "K0"
    }

    @After fun stopBackend() {
        Remotes.onboardingShort = ""
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    private fun tapNext(): OnBoardingActivityShort {
        val onboarding = AppDriver.start(Intent(AppDriver.launcherIntent()).setClassName(
            "com.melbemex.shortvideos.maker.templates.editor", OnBoardingActivityShort::class.java.name)) as OnBoardingActivityShort
        AppDriver.settle()
        assertTrue(AppDriver.tap(onboarding, onboarding.getString(R.string.continue_intro)))
        AppDriver.settle()
        return onboarding
    }

    @Test
    fun remotePaywallOpensShowsStorePriceAndPurchaseEndsUnpaid() {
        val paywall = AppDriver.follow(tapNext())
        assertEquals(InAppWeeklyDarkNoTrialActivity::class.java, paywall.javaClass)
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

    @Test
    fun premiumUserSkipsThePaywall() {
        // Only this test's own call gives the user an active entitlement.
        val active = EntitlementInfo("pro", "weeklytrailbase", true, true, Date(), null)
        SubscriptionManager.applyEntitlements("test", CustomerInfo("test", EntitlementInfos(mapOf("pro" to active))))
        val next = AppDriver.nextStarted(tapNext())
        assertTrue(next != null)
        assertNotEquals(InAppWeeklyDarkNoTrialActivity::class.java.name, next!!.component?.className)
    }
}
