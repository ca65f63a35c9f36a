package com.melbemex.shortvideos.maker.templates.editor.startups.splash

import android.app.Activity
import android.content.Intent
import app.remotes.Remotes
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The launcher is the update check; it asks the store; with no store on this machine it
 * fails, and Continue goes on to the splash with the extras the app was started with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UpdateCheckActivityTest {
    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { Remotes.flexibleUpdate = true; AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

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

    /** The first check fails (no store here); Retry then asks a store that offers an update of [type]. */
    private fun checkWithUpdate(type: Int): Pair<org.robolectric.android.controller.ActivityController<UpdateCheckActivity>, FakeAppUpdateManager> {
        val controller = Robolectric.buildActivity(UpdateCheckActivity::class.java, AppDriver.launcherIntent()).setup()
        AppDriver.settle(2000)
        val store = FakeAppUpdateManager(controller.get()).apply { setUpdateAvailable(2, type) }
        controller.get().appUpdateManager = store
        assertTrue(AppDriver.texts(controller.get()).joinToString(), AppDriver.tap(controller.get(), "Retry"))
        AppDriver.settle(2000)
        return controller to store
    }

    /** An optional (flexible) update that the user takes downloads on this screen, which then offers to install it. */
    @Test
    fun acceptedFlexibleUpdateDownloadsHereAndOffersInstall() {
        val (controller, store) = checkWithUpdate(AppUpdateType.FLEXIBLE)
        val check = controller.get()
        assertTrue(store.isConfirmationDialogVisible)
        store.userAcceptsUpdate()
        // The store's dialog closes and the screen comes back.
        shadowOf(check).callOnActivityResult(1000, Activity.RESULT_OK, null)
        controller.pause().resume()
        store.downloadStarts()
        store.setTotalBytesToDownload(100)
        store.setBytesDownloaded(40)
        AppDriver.settle(1000)
        assertFalse(AppDriver.hasStarted(check))
        assertTrue(AppDriver.texts(check).joinToString(), AppDriver.texts(check).contains("Downloading update... 40%"))
        store.downloadCompletes()
        AppDriver.settle(1000)
        assertTrue(AppDriver.texts(check).joinToString(), AppDriver.tap(check, "Install Update"))
        AppDriver.settle(1000)
        assertTrue(store.isInstallSplashScreenVisible)
    }

    /** A mandatory (immediate) update that the user turns down closes the app instead of going on. */
    @Test
    fun declinedImmediateUpdateDoesNotGoOn() {
        Remotes.flexibleUpdate = false
        val (controller, store) = checkWithUpdate(AppUpdateType.IMMEDIATE)
        val check = controller.get()
        assertTrue(store.isImmediateFlowVisible)
        store.userRejectsUpdate()
        shadowOf(check).callOnActivityResult(1000, Activity.RESULT_CANCELED, null)
        controller.pause().resume()
        AppDriver.settle(1000)
        assertFalse(AppDriver.hasStarted(check))
        assertTrue(check.isFinishing)
    }
}
