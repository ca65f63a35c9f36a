package com.melbemex.shortvideos.maker.templates.editor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceUtils
import app.startup.AppConstants
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 1: the app starts from its launcher: splash, then language and onboarding on a first run, the dashboard later. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun firstRunGoesFromTheSplashThroughLanguageToOnboarding() {
        assertEquals(StarterActivity::class.java.name, AppDriver.launcherIntent().component!!.className)
        val splash = AppDriver.start(AppDriver.launcherIntent())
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

    @Test
    fun laterStartGoesStraightToTheDashboard() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        app.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean(AppConstants.IS_LANG_SELECTED, true).commit()
        PreferenceUtils.putValue(app, true, "onBoardingDone")
        val splash = AppDriver.start(AppDriver.launcherIntent())
        assertTrue(AppDriver.closeAd(splash))
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        assertEquals(NewMainActivity::class.java.name, AppDriver.nextStarted(splash)?.component?.className)
    }
}
