package app.openad

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.inapp.models.BillingCapability
import app.prefs.setBillingCapability
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The app-open ad, fetched when the dashboard starts it and shown when the user comes back to the app. */
// The start from the launcher runs first in this JVM: after another dashboard the splash stalls.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppOpenManagerTest {
    private var manager: AppOpenManager? = null

    @After
    fun tearDown() {
        BillingCapability.capabilityState.value = null
        // The process lifecycle outlives this test's application: the managers leave it.
        listOfNotNull(manager, AppOpenManager.instance).forEach {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
            it.appOpenAd = null
        }
    }

    @Test
    fun aFreeUserStartingTheAppMeetsTheAppOpenAdWhenComingBackAndAnotherIsFetchedWhenItCloses() {
        AppDriver.startBackend()
        try {
            AppDriver.laterStart()
            AppDriver.online()
            val splash = AppDriver.startApp()
            // The splash interstitial first.
            AppDriver.settleUntil(30) { AppDriver.hasStarted(splash) || AppDriver.texts(splash).any { "tap to close" in it } }
            if (!AppDriver.hasStarted(splash)) assertTrue(AppDriver.closeAd(splash))
            AppDriver.settleUntil { AppDriver.hasStarted(splash) }
            val dashboard = AppDriver.follow(splash, hops = 1)
            assertEquals(NewMainActivity::class.java, dashboard.javaClass)
            // The dashboard starts the app-open manager, which fetches an ad as the app is in front.
            AppDriver.settleUntil(30) { AppOpenManager.instance?.appOpenAd != null }
            val first = AppOpenManager.instance!!.appOpenAd
            assertNotNull(first)
            assertFalse(AppDriver.texts(dashboard).any { "tap to close" in it })

            // The user leaves the app and comes back: the ad shows over the dashboard.
            AppDriver.leaveAndReturn(dashboard)
            assertTrue(AppDriver.texts(dashboard).joinToString(), AppDriver.closeAd(dashboard))
            AppDriver.settleUntil(10) { AppOpenManager.instance!!.appOpenAd.let { it != null && it !== first } }
            assertFalse(AppOpenManager.isShowingAd)
            assertNotSame(first, AppOpenManager.instance!!.appOpenAd)
        } finally {
            AppDriver.stopBackend()
            org.koin.core.context.stopKoin()
        }
    }

    @Test
    fun aPremiumUserGetsNoAppOpenAd() {
        ApplicationProvider.getApplicationContext<Context>().setBillingCapability(BillingCapability("weekly", true, true, true, true))
        // A manager for this test's application, as AppOpenManager.initialize makes it.
        manager = AppOpenManager(ApplicationProvider.getApplicationContext<AppClass>())

        // The app comes to the front: the process lifecycle starts.
        AppDriver.start(Intent(ApplicationProvider.getApplicationContext(), ComponentActivity::class.java))
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

        assertNull(manager!!.appOpenAd)
    }
}
