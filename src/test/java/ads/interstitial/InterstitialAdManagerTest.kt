package ads.interstitial

import android.os.Looper
import androidx.activity.ComponentActivity
import app.inapp.models.BillingCapability
import app.prefs.setBillingCapability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ads2.FloatPacker
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterstitialAdManagerTest {
    private lateinit var activity: ComponentActivity
    private val calls = mutableListOf<String>()
    private val listener = object : InterstitialAdManager.InterstitialListener {
        override fun onNoAd() { calls += "noAd" }
        override fun onImpression() { calls += "impression" }
        override fun onDismissed() { calls += "dismissed" }
    }

    @Before
    fun setUp() {
        BillingCapability.capabilityState.value = null
        InterstitialAdManager.loadedAd = null
        InterstitialAdManager.isLoading = false
        InterstitialAdManager.lastAdShownTime = 0L
        FloatPacker.packedBits = 0L
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        BillingCapability.capabilityState.value = null
        InterstitialAdManager.loadedAd = null
    }

    @Test
    fun aFreeUserGetsAnAdLoadedForLater() {
        InterstitialAdManager.loadInterstitialAd(activity, "inter-unit", "test")
        // A second request while the first is in flight is ignored.
        InterstitialAdManager.loadInterstitialAd(activity, "inter-unit", "test")
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(InterstitialAdManager.loadedAd)
        assertEquals("inter-unit", InterstitialAdManager.loadedAd!!.adUnitId)
    }

    @Test
    fun aPremiumUserIsToldThereIsNoAdAndNothingLoads() {
        activity.setBillingCapability(BillingCapability("weekly", true, true, true, true))

        InterstitialAdManager.showInterstitialAd(activity, "inter-unit", "test", listener)
        InterstitialAdManager.loadInterstitialAd(activity, "inter-unit", "test")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("noAd"), calls)
        assertNull(InterstitialAdManager.loadedAd)
    }

    @Test
    fun withoutAReadyAdTheCallerMovesOnAndALoadStarts() {
        InterstitialAdManager.showInterstitialAd(activity, "inter-unit", "editor", listener)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("noAd"), calls)
        assertNotNull(InterstitialAdManager.loadedAd)
    }

    @Test
    fun aDismissedAdIsFollowedByALoadForTheNext() {
        InterstitialAdManager.loadInterstitialAd(activity, "inter-unit", "test")
        shadowOf(Looper.getMainLooper()).idle()
        val shown = InterstitialAdManager.loadedAd

        InterstitialAdManager.showInterstitialAd(activity, "inter-unit", "editor", listener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("impression", "dismissed"), calls)
        assertNotNull(InterstitialAdManager.loadedAd)
        assertNotSame(shown, InterstitialAdManager.loadedAd)
    }

    @Test
    fun atExportWithoutAReadyAdTheFlowMovesOnAtOnce() {
        val moves = mutableListOf<Boolean>()
        activity.showInterstitialAndProceed({ moves += it }, {})
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(false), moves)
    }

    @Test
    fun betweenScreensNoAdShowsWithinTheMinutesAfterTheLastOne() {
        InterstitialAdManager.loadInterstitialAd(activity, "inter-unit", "test")
        shadowOf(Looper.getMainLooper()).idle()
        InterstitialAdManager.lastAdShownTime = System.currentTimeMillis() - 2 * 60_000L
        var moved = 0

        activity.moveToNextScreen("dashboard_templates", "enable_dashboard_templates_inter_ad") { moved++ }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, moved)
        assertNotNull(InterstitialAdManager.loadedAd)
    }

    @Test
    fun betweenScreensAReadyAdShowsFirstAndTheNextScreenOpensWhenItCloses() {
        InterstitialAdManager.loadInterstitialAd(activity, "inter-unit", "test")
        shadowOf(Looper.getMainLooper()).idle()
        var moved = 0

        activity.moveToNextScreen("dashboard_templates", "enable_dashboard_templates_inter_ad") { moved++ }
        // The ad is shown from a coroutine that hops to the main thread, then after 100 ms.
        var ad = ShadowDialog.getLatestDialog()
        repeat(50) {
            if (ad?.isShowing == true) return@repeat
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ad = ShadowDialog.getLatestDialog()
        }
        assertEquals(true, ad?.isShowing)
        assertEquals(0, moved)

        ad!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, moved)
        assertNull(InterstitialAdManager.loadedAd)
    }
}
