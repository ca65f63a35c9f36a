/*
 * Renders a loaded generic native ad into the given layouts with the NATIVE_11A layout and only
 * forwards failures to the caller's callback.
 */
package app.nativead

import android.content.Context
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAd

internal class SimpleNativeAdListener(
    private val context: Context,
    private val layout: FrameLayout,
    private val innerLayout: ConstraintLayout,
    private val adCalledFrom: String,
    private val onAdFailedToLoad: () -> Unit
) : GenericNativeAdListener {
    /**
     * Unlike NativeAdListener it renders the ad it is passed and neither changes visibility nor
     * clears the frame first.
     */
    override fun onAdLoaded(nativeAd: NativeAd) {

        InnerNativeAdManager.populateNativeAdView(
            nativeAd,
            context,
            innerLayout,
            layout,
            NativeLayoutType.NATIVE_11A,
            adCalledFrom
        )
    }

    override fun onAdFailedToLoad(error: String) {
      onAdFailedToLoad.invoke()
    }
}
