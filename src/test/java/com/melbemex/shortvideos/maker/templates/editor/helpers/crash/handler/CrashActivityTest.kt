/*
 * Starts the whole app through AppDriver, follows the splash screen past its ad to the dashboard,
 * and then throws from a fresh thread. It checks that the next started activity is CrashActivity
 * and that its screen offers "Restart App".
 */
package com.melbemex.shortvideos.maker.templates.editor.helpers.crash.handler

import androidx.test.core.app.ApplicationProvider
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With the app started and on its dashboard, an uncaught error opens the crash screen. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CrashActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun uncaughtErrorOpensCrashScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppDriver.laterStart()
        val splash = AppDriver.startApp()
        assertTrue(AppDriver.closeAd(splash))
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        val dashboard = AppDriver.follow(splash, 1)
        assertEquals(NewMainActivity::class.java, dashboard.javaClass)
        // Drains the intents already recorded as started, so the read after the throw sees only
        // what the uncaught exception started.
        while (shadowOf(app).nextStartedActivity != null) Unit

        // The exception is thrown on a thread of its own, so it reaches the uncaught-exception
        // handling instead of failing the test thread. join waits until that thread has ended.
        val worker = Thread { throw IllegalStateException("forced") }
        worker.start(); worker.join()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, opened.component!!.className)
        val crash = AppDriver.start(opened)
        AppDriver.settle(1000)
        assertTrue(AppDriver.texts(crash).joinToString(), AppDriver.texts(crash).any { it.contains("Restart App") })
    }
}
