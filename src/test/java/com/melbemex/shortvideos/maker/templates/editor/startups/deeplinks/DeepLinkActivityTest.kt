/*
 * Follows a pushed template link from the notification to the deep-link screen under Robolectric.
 * A message is handed to the messaging service, the notification it posts is tapped, and the
 * launch goes through the update-check splash to DeepLinkActivity. A free start may show the
 * splash interstitial first, which is closed before the next screen is read. Each test gets a
 * fresh backend from AppDriver, stopped with Koin afterwards.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.deeplinks

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.helpers.firebase.FCMNotification
import com.melbemex.shortvideos.maker.templates.editor.startups.splash.UpdateCheckActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A pushed message naming a template is tapped; the app starts and opens that template, fetched from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeepLinkActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun pushedDeepLinkOpensItsTemplate() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Language and onboarding count as done, so the splash skips the language list and goes
        // straight on.
        AppDriver.laterStart()

        // The title is what picks the posted notification below; deeplinkId names the template the
        // link should open.
        val push = Intent().putExtra("title", "A new template").putExtra("app_url", app.packageName).putExtra("deeplinkId", "tpl_001")
        Robolectric.buildService(FCMNotification::class.java, push).create().startCommand(0, 1)
        val manager = app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single { shadowOf(it).contentTitle == "A new template" }
        // Sending the content intent only queues the launch; idling the main looper lets it be
        // recorded as the next started activity.
        posted.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val launch = shadowOf(app).nextStartedActivity
        assertEquals(UpdateCheckActivity::class.java.name, launch.component!!.className)

        val splash = AppDriver.startApp(launch)
        // Waits up to 30 for either a started screen or the interstitial's "tap to close" text; an
        // ad is closed only if nothing started yet.
        AppDriver.settleUntil(30) { AppDriver.hasStarted(splash) || AppDriver.texts(splash).any { "tap to close" in it } }
        if (!AppDriver.hasStarted(splash)) assertTrue(AppDriver.closeAd(splash))
        AppDriver.settleUntil { AppDriver.hasStarted(splash) }
        val next = AppDriver.nextStarted(splash)!!
        assertEquals(DeepLinkActivity::class.java.name, next.component!!.className)

        val screen = AppDriver.start(next)
        AppDriver.settle()
        val texts = AppDriver.texts(screen)
        // The fetched template is on screen: the pending id is consumed, no error header shows,
        // and the screen stays (with nothing pending it would go on to the dashboard).
        assertNull(UiUtils.lastSelectedFont)
        assertFalse(texts.joinToString(), texts.contains("Refresh"))
        assertFalse(screen.isFinishing)
    }
}
