package com.melbemex.shortvideos.maker.templates.editor

import android.content.Context
import app.startup.AppConstants
import backend.BackendServer
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.StarterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 1: the app starts from its launcher, the splash runs its steps and hands on. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private val server = BackendServer()

    @Before fun startBackend() { server.start(8391) }
    @After fun stopBackend() { server.stop(); org.koin.core.context.stopKoin() }

    @Test
    fun launcherIsTheSplash() {
        assertEquals(StarterActivity::class.java.name, AppDriver.launcherIntent().component!!.className)
    }

    @Test
    fun firstRunShowsTheLanguageChoice() {
        val splash = AppDriver.start(AppDriver.launcherIntent())
        AppDriver.settle()
        // No language was chosen yet: the splash stays and asks for one.
        assertEquals(null, AppDriver.nextStarted(splash))
        assertTrue(AppDriver.texts(splash).joinToString(), AppDriver.texts(splash).any { it.contains("English") })
    }

    @Test
    fun laterStartGoesToTheDashboard() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()
        app.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean(AppConstants.IS_LANG_SELECTED, true).putBoolean("onBoardingDone", true).commit()
        val splash = AppDriver.start(AppDriver.launcherIntent())
        AppDriver.settle()
        val next = AppDriver.nextStarted(splash)
        assertTrue("splash started nothing", next != null)
        assertTrue(next!!.component!!.className, next.component!!.className.contains("MainActivity"))
    }
}
