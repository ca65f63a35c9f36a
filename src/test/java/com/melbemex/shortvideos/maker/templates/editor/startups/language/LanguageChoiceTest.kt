package com.melbemex.shortvideos.maker.templates.editor.startups.language

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The first run's language choice on the splash is saved and the next screens use it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LanguageChoiceTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    private fun chooseSpanish() {
        val splash = AppDriver.startApp()
        AppDriver.settle()
        assertTrue(AppDriver.tap(splash, "Español"))
        assertTrue(AppDriver.tap(splash, "Next"))
        assertTrue(AppDriver.closeAd(splash))
        AppDriver.settle()
        // The onboarding that the splash opens attaches its base context in the chosen language.
        val onboarding = AppDriver.follow(splash, 1)
        assertEquals("es", onboarding.resources.configuration.locales[0].language)
    }

    @Test
    fun chosenLanguageIsSavedAndApplied() {
        chooseSpanish()
        assertEquals("es", LanguageUtils.getSavedLanguageCode(ApplicationProvider.getApplicationContext<Context>()))
    }

    @Test
    fun restartBeforeOnboardingEndsSkipsTheLanguageStep() {
        chooseSpanish()
        // Onboarding is not finished: the next start goes to it again, without the language list.
        val splash = AppDriver.startApp()
        AppDriver.settle()
        assertFalse(AppDriver.texts(splash).contains("App language"))
        assertTrue(AppDriver.closeAd(splash))
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        val next = AppDriver.nextStarted(splash)!!.component!!.className
        assertTrue(next, next.contains(".startups.onboardings."))
    }
}
