package app.nativead

import ads3.NativeAdPresenter
import analytics.events.AnalyticsTracker
import analytics.events.MixpanelTracker
import android.os.Looper
import app.remotes.Remotes
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InnerNativeAdManagerTest {
    @Test
    fun aLoadedAdIsHeldAndARepeatWithinTenSecondsIsDropped() {
        val loaded = mutableListOf<NativeAd>()
        val listener = object : GenericNativeAdListener {
            override fun onAdLoaded(nativeAd: NativeAd) { loaded += nativeAd }
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()

        InnerNativeAdManager.loadInnerNativeAd(context, "media_picker", "native-unit", listener)
        shadowOf(Looper.getMainLooper()).idle()
        InnerNativeAdManager.loadInnerNativeAd(context, "media_picker", "native-unit", listener)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, loaded.size)
        assertSame(loaded[0], InnerNativeAdManager.nativeAd)
    }

    @Test
    fun thePrecacheLoadsAnAdOfTheNativeUnit() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()

        NativeAdPresenter.loadPrecachedAd(context, "onboarding")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Remotes.nativeAdUnitId1, NativeAdPreloader.onBoardingAd?.adUnitId)
        val sent = (AnalyticsTracker.tracker as MixpanelTracker).events
        assertTrue(sent.joinToString(), sent.any { it.first == "native_ad" && it.second.optString("ad_status") == "ad_loaded" })
    }
}
