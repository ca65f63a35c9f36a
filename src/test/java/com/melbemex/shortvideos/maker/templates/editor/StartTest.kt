package com.melbemex.shortvideos.maker.templates.editor

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app starts from its launcher (the update check, AppDriver.startApp): splash, then
 * language and onboarding on a first run.
 * A later start, straight to the dashboard, ends FirstRunTest (a second start here would share this JVM).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun firstRunGoesFromTheSplashThroughLanguageToOnboarding() {
        val splash = AppDriver.startApp()
        assertTrue(AppDriver.texts(splash).joinToString(), AppDriver.texts(splash).any { it.contains("Loading") })
        AppDriver.settleUntil(300) { "App language" in AppDriver.texts(splash) }
        val texts = AppDriver.texts(splash)
        assertTrue(texts.joinToString(), texts.contains("App language"))
        assertTrue(AppDriver.tap(splash, "English"))
        assertTrue(AppDriver.tap(splash, "Next"))
        // A free user meets the splash interstitial (a placeholder); the flow goes on when it closes.
        assertTrue(AppDriver.closeAd(splash))
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        val next = AppDriver.nextStarted(splash)!!.component!!.className
        assertTrue(next, next.contains(".startups.onboardings."))
    }
}
