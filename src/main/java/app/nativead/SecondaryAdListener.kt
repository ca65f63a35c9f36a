/*
 * Fills a waiting onboarding view with the preloader's ad in the NATIVE_3A layout once it arrives.
 * Unlike OnBoardingAdListener it changes no visibility on success and has no failure callback.
 */
package app.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAd

internal class SecondaryAdListener(
    private val context: Context,
    private val innerLayout: ConstraintLayout,
    private val layout: FrameLayout,
    private val adCalledFrom: String
) : NativeAdCallbacks {
    override fun onBoardingAdLoaded(nativeAd: NativeAd?) {
        super.onBoardingAdLoaded(nativeAd)
        // The ad comes from the preloader's field, not the argument.
        NativeAdPreloader.populateAdView(
            NativeAdPreloader.onBoardingAd,
            context,
            innerLayout!!,
            layout!!,
            NativeLayoutType.NATIVE_3A,
            adCalledFrom
        )
    }

    /**
     * On failure the frame and the outer layout both collapse.
     */
    override fun onBoardingAdFailed(error: String) {
        super.onBoardingAdFailed(error)
        layout.visibility = View.GONE
        innerLayout.visibility = View.GONE
    }
}
