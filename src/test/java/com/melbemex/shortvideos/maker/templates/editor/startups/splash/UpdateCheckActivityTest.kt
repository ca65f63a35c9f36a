package com.melbemex.shortvideos.maker.templates.editor.startups.splash

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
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
 * Job 27: the update check asks the store; with no store on this machine it fails, and Continue
 * goes on to the splash with the extras it was started with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UpdateCheckActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun failedCheckOffersContinueToTheSplash() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val check = AppDriver.start(Intent(app, UpdateCheckActivity::class.java).putExtra("from", "open_projects"))
        AppDriver.settle(2000)
        val texts = AppDriver.texts(check)
        assertTrue(texts.joinToString(), texts.contains("Update check failed"))
        assertTrue(AppDriver.tap(check, "Continue"))
        val next = AppDriver.nextStarted(check)!!
        assertEquals(StarterActivity::class.java.name, next.component!!.className)
        assertEquals("open_projects", next.getStringExtra("from"))
        assertTrue(check.isFinishing)
    }
}
