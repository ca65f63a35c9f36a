/*
 * Finishes a deferred onboarding ad: when the preloader reports a load it reveals the frame and
 * its layout, empties the frame and fills it with the preloaded ad in the NATIVE_4A layout; on
 * failure it hides the frame and calls the failure callback.
 */
package app.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DebugLog
import com.google.android.gms.ads.nativead.NativeAd

internal class OnBoardingAdListener(
    private val context: Context,
    private val layout: FrameLayout,
    private val innerLayout: ConstraintLayout,
    private val adCalledFrom: String,
    private val onAdFailedToLoad: () -> Unit
) : NativeAdCallbacks {
    override fun onBoardingAdLoaded(nativeAd: NativeAd?) {
        super.onBoardingAdLoaded(nativeAd)

        layout.visibility = View.VISIBLE
        DebugLog.logKmp("native_ad_log Native is loaded again")

        innerLayout.visibility = View.VISIBLE
        layout.removeAllViews()
        // The ad is read from the preloader rather than taken from the nativeAd argument.
        NativeAdPreloader.populateAdView(
            NativeAdPreloader.onBoardingAd,
            context,
            innerLayout,
            layout,
            NativeLayoutType.NATIVE_4A,
            adCalledFrom
        )
    }

    override fun onBoardingAdFailed(error: String) {
        super.onBoardingAdFailed(error)
        layout.visibility = View.GONE
        onAdFailedToLoad.invoke()
    }
}
