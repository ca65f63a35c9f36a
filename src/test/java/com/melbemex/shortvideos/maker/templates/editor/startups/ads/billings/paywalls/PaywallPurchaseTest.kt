/*
 * Walks the short onboarding with the remote onboarding setting at "K0", expects the weekly dark
 * no-trial paywall, and checks that an approved purchase makes the user premium and finishes the
 * paywall. Setup sets the remote value before any screen starts, and teardown resets it and the
 * purchase switch.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls

import android.content.Intent
import app.prefs.getBillingCapability
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_no_trial.InAppWeeklyDarkNoTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three.OnBoardingActivityShort
import com.revenuecat.purchases.Purchases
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
 * When the store completes a purchase (only this test's own call lets the stand-in store
 * do so), the paywall's own success path unlocks premium and closes the paywall.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaywallPurchaseTest {
    @Before fun startBackend() {
        AppDriver.startBackend()
        // This must be set before the onboarding starts, since it picks the paywall that follows.
        Remotes.onboardingShort = "K0"
    }

    @After fun stopBackend() {
        Remotes.onboardingShort = ""
        Purchases.approvesPurchases = false
        AppDriver.stopBackend()
        // Koin's global context outlives the test, so stopping it lets the next application start
        // its own.
        org.koin.core.context.stopKoin()
    }

    @Test
    fun purchaseTheStoreApprovesUnlocksPremiumAndClosesThePaywall() {
        // This is set before the paywall opens, so the tap on Continue completes the purchase.
        Purchases.approvesPurchases = true
        val onboarding = AppDriver.start(Intent(AppDriver.launcherIntent()).setClassName(
            "com.melbemex.shortvideos.maker.templates.editor", OnBoardingActivityShort::class.java.name))
        AppDriver.settle()
        assertTrue(AppDriver.tap(onboarding, onboarding.getString(R.string.continue_intro)))
        AppDriver.settle()
        val paywall = AppDriver.follow(onboarding)
        assertEquals(InAppWeeklyDarkNoTrialActivity::class.java, paywall.javaClass)
        // The user starts free, so premium can only come from the tap.
        assertFalse(paywall.getBillingCapability().isPremium())
        assertTrue(AppDriver.tap(paywall, "Continue"))
        AppDriver.settle()
        assertTrue(paywall.getBillingCapability().isPremium())
        assertTrue(paywall.isFinishing)
    }
}
