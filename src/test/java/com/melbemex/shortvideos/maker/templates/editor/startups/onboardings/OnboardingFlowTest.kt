package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator.OnBoardingActivityIndicators
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 3: the onboarding that the splash picks, and the intro pages of the indicator variant. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OnboardingFlowTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun firstRunGoesFromTheLanguageChoiceToTheOnboarding() {
        val splash = AppDriver.start(AppDriver.launcherIntent())
        AppDriver.settleUntil { "App language" in AppDriver.texts(splash) }
        AppDriver.tap(splash, "English")
        AppDriver.tap(splash, "Next")
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        val onboarding = AppDriver.follow(splash, 1)
        assertTrue(onboarding.javaClass.name, onboarding.javaClass.name.contains(".startups.onboardings."))
        assertTrue(AppDriver.texts(onboarding).joinToString(), "Make videos from templates" in AppDriver.texts(onboarding))
    }

    @Test
    fun indicatorIntroPagesThroughToTheDashboard() {
        val intro = AppDriver.start(Intent(app, OnBoardingActivityIndicators::class.java))
        AppDriver.settle()
        assertTrue(AppDriver.texts(intro).joinToString(), AppDriver.texts(intro).contains("Make videos from templates"))
        assertTrue(AppDriver.tap(intro, "Next"))
        AppDriver.settle()
        assertTrue(AppDriver.texts(intro).contains("Edit clips in seconds"))
        assertTrue(AppDriver.tap(intro, "Next"))
        AppDriver.settle()
        // The last page's button finishes the intro.
        assertTrue(AppDriver.texts(intro).joinToString(), AppDriver.tap(intro, "Done"))
        AppDriver.settle()
        // Started outside the splash flow, a free user passes the placement on the way.
        assertEquals(NewMainActivity::class.java.name, AppDriver.nextStarted(intro)?.component?.className)
    }
}
