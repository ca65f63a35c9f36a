package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings

import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import app.openad.AppOpenManager
import app.remotes.Remotes
import app.startup.AppConstants
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_four.OnBoardingActivityIntro
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_three.OnBoardingActivityShort
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator.OnBoardingActivityIndicators
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import android.content.pm.PackageManager
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The onboarding that the splash picks, and the intro pages of the indicator variant. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OnboardingFlowTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() {
        ShadowChoreographer.setPaused(false)
        Remotes.introOnboarding = false
        // The process lifecycle outlives this test's application: the dashboard's app-open manager leaves it.
        AppOpenManager.instance?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun indicatorIntroPagesThroughToTheDashboard() {
        val intro = AppDriver.start(Intent(app, OnBoardingActivityIndicators::class.java))
        AppDriver.settle()
        assertTrue(AppDriver.texts(intro).joinToString(), AppDriver.texts(intro).contains("Make videos from templates"))
        assertTrue(AppDriver.tap(intro, "Next"))
        AppDriver.settle()
        assertTrue(AppDriver.texts(intro).joinToString(), AppDriver.texts(intro).contains("Edit clips in seconds"))
        assertTrue(AppDriver.tap(intro, "Next"))
        AppDriver.settle()
        // The last page's button finishes the intro.
        assertTrue(AppDriver.texts(intro).joinToString(), AppDriver.tap(intro, "Done"))
        AppDriver.settle()
        // Started outside the splash flow, a free user passes the placement on the way.
        assertEquals(NewMainActivity::class.java.name, AppDriver.nextStarted(intro)?.component?.className)
    }

    /** Next, tapped while a back move still slides the page, cuts that move short: the last page's Done still finishes. */
    @Test
    fun indicatorIntroFinishesAfterABackMoveIsCutShort() {
        val intro = AppDriver.start(Intent(app, OnBoardingActivityIndicators::class.java))
        AppDriver.settle()
        assertTrue(AppDriver.tap(intro, "Next"))
        AppDriver.settle()
        // Frames follow the looper's clock, so the back move has started but not moved on when Next is tapped.
        ShadowChoreographer.setPaused(true)
        (intro as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(AppDriver.tap(intro, "Next"))
        AppDriver.settle()
        while (!AppDriver.texts(intro).contains("Done")) {
            assertTrue(AppDriver.texts(intro).joinToString(), AppDriver.tap(intro, "Next"))
            AppDriver.settle()
        }
        assertTrue(AppDriver.tap(intro, "Done"))
        AppDriver.settle()
        assertEquals(NewMainActivity::class.java.name, AppDriver.nextStarted(intro)?.component?.className)
    }

    /** The remote settings pick the intro variant: the splash opens it, and its pages end on the dashboard. */
    @Test
    fun remoteSettingsPickTheIntroVariantWhichRunsToTheDashboard() {
        Remotes.introOnboarding = true
        app.getSharedPreferences("ReelsMelbemex_preferences", android.content.Context.MODE_PRIVATE).edit()
            .putBoolean(AppConstants.IS_LANG_SELECTED, true).commit()
        val splash = AppDriver.startApp()
        assertTrue(AppDriver.closeAd(splash))
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        val intro = AppDriver.start(AppDriver.nextStarted(splash)!!)
        assertEquals(OnBoardingActivityIntro::class.java, intro.javaClass)
        AppDriver.settle()
        for (button in listOf("Next", "Next", "Done")) {
            assertTrue(AppDriver.texts(intro).joinToString(), AppDriver.tap(intro, button))
            AppDriver.settle()
        }
        assertEquals(NewMainActivity::class.java.name, AppDriver.nextStarted(intro)?.component?.className)
    }

    /** The short variant's one page continues, through the free user's placement, to the dashboard. */
    @Test
    fun shortVariantContinuesToTheDashboard() {
        val short = AppDriver.start(Intent(app, OnBoardingActivityShort::class.java))
        AppDriver.settle()
        // The dashboard it opens runs endless animations: frames follow the looper's clock.
        ShadowChoreographer.setPaused(true)
        assertTrue(AppDriver.texts(short).joinToString(), AppDriver.tap(short, "Continue"))
        AppDriver.settle()
        assertEquals(NewMainActivity::class.java.name, AppDriver.nextStarted(short)?.component?.className)
    }
}
