package com.melbemex.shortvideos.maker.templates.editor.startups.splash

import android.content.Intent
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 27: the launcher is the update check; it asks the store; with no store on this machine it
 * fails, and Continue goes on to the splash with the extras the app was started with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UpdateCheckActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun failedCheckOffersContinueToTheSplash() {
        // A tapped pushed message starts the launcher with the template it names (FCMNotification).
        val check = AppDriver.start(Intent(AppDriver.launcherIntent()).putExtra("deeplinkId", "tpl_003"))
        assertEquals(UpdateCheckActivity::class.java, check.javaClass)
        AppDriver.settle(2000)
        val texts = AppDriver.texts(check)
        assertTrue(texts.joinToString(), texts.contains("Update check failed"))
        assertTrue(AppDriver.tap(check, "Continue"))
        val next = AppDriver.nextStarted(check)!!
        assertEquals(StarterActivity::class.java.name, next.component!!.className)
        assertEquals("tpl_003", next.getStringExtra("deeplinkId"))
        assertTrue(check.isFinishing)
    }
}
