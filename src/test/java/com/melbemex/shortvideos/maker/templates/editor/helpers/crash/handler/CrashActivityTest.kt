package com.melbemex.shortvideos.maker.templates.editor.helpers.crash.handler

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks.DeepLinkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 26: after a screen installs the crash handler, an uncaught error opens the crash screen. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CrashActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun uncaughtErrorOpensCrashScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        UiUtils.lastSelectedFont = "tpl_001"
        AppDriver.start(Intent(app, DeepLinkActivity::class.java))
        AppDriver.settle(1000)
        while (shadowOf(app).nextStartedActivity != null) Unit

        val worker = Thread { throw IllegalStateException("forced") }
        worker.start(); worker.join()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, opened.component!!.className)
        val crash = AppDriver.start(opened)
        AppDriver.settle(1000)
        assertTrue(AppDriver.texts(crash).joinToString(), AppDriver.texts(crash).any { it.contains("Restart App") })
    }
}
