package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls

import analytics.events.AnalyticsTracker
import analytics.events.MixpanelTracker
import android.content.Intent
import app.prefs.getBillingCapability
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_single.InAppWeeklySingle3DTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_slider_trial.InAppWeeklySliderTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_zipo.InAppWeeklySingleZipoActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.intro.InAppIntroSubsActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.weekly.InAppWeekly3DTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.weekly.InAppWeeklySubsActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three.OnBoardingActivityShort
import org.junit.After
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The paywall variant that the remote setting names is the one that opens, with its own screen. */
abstract class PaywallVariantRun {
    @Before fun startBackend() = AppDriver.startBackend()

    @After fun stopBackend() {
        ShadowChoreographer.setPaused(false)
        Remotes.onboardingShort = ""
        Purchases.approvesPurchases = false
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    /** The paywall that openVariant opened. */
    protected lateinit var paywall: android.app.Activity

    /** Opens the remote setting's paywall after the short onboarding and returns its texts. */
    protected fun openVariant(type: String, screen: Class<*>): List<String> {
        Remotes.onboardingShort = type
        val onboarding = AppDriver.start(Intent(AppDriver.launcherIntent()).setClassName(
            "com.melbemex.shortvideos.maker.templates.editor", OnBoardingActivityShort::class.java.name))
        // The button shows a second after the screen.
        AppDriver.settleUntil(10) { onboarding.getString(R.string.continue_intro) in AppDriver.texts(onboarding) }
        assertTrue(AppDriver.texts(onboarding).toString(), AppDriver.tap(onboarding, onboarding.getString(R.string.continue_intro)))
        AppDriver.settle()
        // Frames follow the looper's clock from here, so the paywall's endless button animation
        // lets the looper settle.
        ShadowChoreographer.setPaused(true)
        paywall = AppDriver.follow(onboarding)
        assertEquals(screen, paywall.javaClass)
        return AppDriver.texts(paywall)
    }

}

// Each variant starts in its own process, as the app does: a second onboarding start in one test JVM stalls its frame clock.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaywallTrialVariantTest : PaywallVariantRun() {
    @Test
    fun variantFShowsTheSingleWeeklyTrialPaywall() {
        val texts = openVariant("F", InAppWeeklySingle3DTrialActivity::class.java)
        // Its one plan is the trial product of the stand-in store.
        assertTrue(texts.joinToString(), texts.any { it.contains("weeklytrailbase") })
        // Back runs the paywall's back-press task: past the onboarding's first stage it moves on
        // to the dashboard.
        (paywall as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.settle()
        assertTrue(AppDriver.nextStarted(paywall)?.component?.className.toString().contains("MainActivity"))
    }

}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaywallVariantsTest : PaywallVariantRun() {
    @Test
    fun variantAShowsTheWeeklyPaywallWithStorePricesWhosePurchaseUnlocksPremium() {
        Purchases.approvesPurchases = true
        val texts = openVariant("A", InAppWeeklySubsActivity::class.java)
        assertTrue(texts.joinToString(), texts.any { it.startsWith("$4.99") })
        assertFalse(paywall.getBillingCapability().isPremium())
        // The store approves: the weekly paywall's success path syncs premium and closes it.
        assertTrue(texts.joinToString(), AppDriver.tap(paywall, "Continue"))
        AppDriver.settleUntil(10) { paywall.isFinishing }
        assertTrue(paywall.getBillingCapability().isPremium())
        assertTrue(paywall.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaywallZipoVariantTest : PaywallVariantRun() {
    @Test
    fun variantIShowsTheZipoPaywallWithItsPlanAndCoins() {
        val texts = openVariant("I", InAppWeeklySingleZipoActivity::class.java)
        // Its weekly plan's stand-in store price, under the purchase button.
        assertTrue(texts.joinToString(), texts.any { it.startsWith("$4.99/") })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaywallSliderTrialVariantTest : PaywallVariantRun() {
    @Test
    fun variantJ1SliderTrialPurchaseEndsUnpaidUntilTheStoreApproves() {
        openVariant("J1", InAppWeeklySliderTrialActivity::class.java)
        val buy = paywall.getString(R.string.failed_remove_reminder)
        // The stand-in store refuses: the user stays free and the paywall stays open.
        assertTrue(AppDriver.tap(paywall, buy))
        AppDriver.settle()
        assertFalse(paywall.getBillingCapability().isPremium())
        assertFalse(paywall.isFinishing)
        // Only this test's own call lets the store approve; the paywall's coin sync then ends paid.
        Purchases.approvesPurchases = true
        assertTrue(AppDriver.tap(paywall, buy))
        AppDriver.settle()
        assertTrue(paywall.getBillingCapability().isPremium())
        assertTrue(paywall.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaywallIntroVariantTest : PaywallVariantRun() {
    @Test
    fun variantEShowsTheIntroPaywallWithItsPlansAndStorePrices() {
        val texts = openVariant("E", InAppIntroSubsActivity::class.java)
        // One row for each of the stand-in store's plans: the yearly and the weekly price.
        assertTrue(texts.joinToString(), texts.any { it.startsWith("$39.99") } && texts.any { it.startsWith("$4.99") })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaywallYearlyTrialVariantTest : PaywallVariantRun() {
    @Test
    fun variantCShowsTheYearlyTrialPaywallWhosePurchaseEndsUnpaid() {
        val texts = openVariant("C", InAppYearlyTrialActivity::class.java)
        // The yearly trial plan at the stand-in store's yearly price.
        assertTrue(texts.joinToString(), texts.any { it.contains("$39.99") })
        assertTrue(texts.joinToString(), AppDriver.tap(paywall, "Continue"))
        AppDriver.settle()
        val events = (AnalyticsTracker.tracker as MixpanelTracker).events.map { it.second }
        assertTrue(events.joinToString(), events.any { it.optString("user_action") == "error_purchasing" })
        assertFalse(paywall.getBillingCapability().isPremium())
        assertFalse(paywall.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PaywallWeeklyTrialVariantTest : PaywallVariantRun() {
    @Test
    fun variantDShowsTheWeeklyTrialPaywallWhosePurchaseEndsUnpaid() {
        val texts = openVariant("D", InAppWeekly3DTrialActivity::class.java)
        // The weekly trial offering's plans at the stand-in store's prices.
        assertTrue(texts.joinToString(), texts.any { it.contains("\$4.99") })
        assertTrue(texts.joinToString(), AppDriver.tap(paywall, "Continue"))
        AppDriver.settle()
        val events = (AnalyticsTracker.tracker as MixpanelTracker).events.map { it.second }
        assertTrue(events.joinToString(), events.any { it.optString("user_action") == "purchase_start" })
        assertFalse(paywall.getBillingCapability().isPremium())
        assertFalse(paywall.isFinishing)
    }
}
