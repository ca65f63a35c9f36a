package ads.interstitial

import android.os.Looper
import androidx.activity.ComponentActivity
import app.inapp.models.BillingCapability
import app.prefs.setBillingCapability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
}
