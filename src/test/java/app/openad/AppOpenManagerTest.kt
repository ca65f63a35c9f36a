package app.openad

import android.app.Dialog
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.inapp.models.BillingCapability
import app.prefs.setBillingCapability
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppOpenManagerTest {
    private lateinit var manager: AppOpenManager

    /** Runs the main looper until [done] holds; the ad loads reach it from a background thread. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Before
    fun setUp() {
        BillingCapability.capabilityState.value = null
        // The remote settings give the app-open ad unit.
        Remotes.adIdConfig = "app-open-unit"
        // A manager for this test's application, as AppOpenManager.initialize makes it; it
        // observes the process lifecycle and follows the activity in front.
        manager = AppOpenManager(ApplicationProvider.getApplicationContext<AppClass>())
    }

    @After
    fun tearDown() {
        BillingCapability.capabilityState.value = null
        Remotes.adIdConfig = ""
        // The process lifecycle outlives this test's application: the manager leaves it.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(manager)
        ApplicationProvider.getApplicationContext<AppClass>().unregisterActivityLifecycleCallbacks(manager)
        manager.appOpenAd = null
    }

    @Test
    fun theAdFetchedWhenTheAppStartsShowsWhenTheUserComesBackAndAnotherIsFetchedWhenItCloses() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The process lifecycle calls onStart each time the app comes to the front.
        manager.onStart()
        waitFor { manager.appOpenAd != null }
        val first = manager.appOpenAd
        assertNotNull(first)

        // The user comes back to the app.
        manager.onStart()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(shown.isShowing)
        assertTrue(AppOpenManager.isShowingAd)

        shown.dismiss()
        waitFor { manager.appOpenAd != null && manager.appOpenAd !== first }
        assertFalse(AppOpenManager.isShowingAd)
        assertNotSame(first, manager.appOpenAd)
    }

    @Test
    fun aPremiumUserGetsNoAppOpenAd() {
        ApplicationProvider.getApplicationContext<Context>().setBillingCapability(BillingCapability("weekly", true, true, true, true))

        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        manager.onStart()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

        assertNull(manager.appOpenAd)
    }
}
