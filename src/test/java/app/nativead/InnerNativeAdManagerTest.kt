package app.nativead

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ads3.NativeAdPresenter
import nativead.InnerNativeAd
import org.junit.Assert.assertTrue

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
    fun theCardShowsTheAdThatTheDashboardLoaded() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        // As the dashboard's picker preload does it.
        NativeAdPresenter.loadMediaPickerAd(activity, "media_picker", "show_media_picker_native", { results += it }, {})
        shadowOf(Looper.getMainLooper()).idle()

        activity.setContent { InnerNativeAd(activity, Modifier.fillMaxWidth().height(240.dp), "media_picker") {} }
        shadowOf(Looper.getMainLooper()).idle()

        fun views(v: View): Sequence<View> = sequence {
            yield(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
        }
        assertEquals(listOf(true), results)
        assertTrue(views(activity.window.decorView).any { it is TextView && it.isShown && it.text == "Placeholder ad" })
    }
}
