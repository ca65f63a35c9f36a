package com.melbemex.shortvideos.maker.templates.editor.features.settings

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.theme.ThemeMode
import app.theme.ThemePreferences
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import com.melbemex.shortvideos.maker.templates.editor.startups.language.LanguageUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 23: settings opened from the dashboard's top bar; the theme and the language are changed there. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun themeAndLanguageChangeFromSettings() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val dashboard = AppDriver.start(Intent(app, NewMainActivity::class.java))
        AppDriver.settle()
        assertTrue(AppDriver.tap(dashboard, "Settings"))
        val settings = AppDriver.follow(dashboard, 1)
        assertEquals(SettingsActivity::class.java, settings.javaClass)

        assertTrue(AppDriver.tap(settings, "Dark"))
        AppDriver.settle(1000)
        assertEquals(ThemeMode.DARK, ThemePreferences.loadThemeMode(settings))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        assertTrue(AppDriver.tap(settings, "Language"))
        AppDriver.settle(1000)
        assertTrue(AppDriver.tap(settings, "Español"))
        assertTrue(AppDriver.tap(settings, "Next"))
        AppDriver.settle(1000)
        assertEquals("es", LanguageUtils.getSavedLanguageCode(settings))
        val texts = AppDriver.texts(settings)
        assertTrue(texts.joinToString(), texts.contains("Español"))
    }
}
