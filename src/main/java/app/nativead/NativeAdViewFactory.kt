/*
 * Builds the onboarding native ad view for an AndroidView and chooses by the preloader's state:
 * show the preloaded ad at once with the NATIVE_3A layout, wait for a pending load, or hide the
 * layout.
 */
package app.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

internal class NativeAdViewFactory(private val adCalledFrom: String) : (Context) -> View {
    override fun invoke(ctx: Context): View {
        val view = LayoutInflater.from(ctx).inflate(R.layout.native_ad_on_boarding, null)
        val innerLayout = view.findViewById<ConstraintLayout>(R.id.outerLayout)
        val layout = view.findViewById<FrameLayout>(R.id.emptyLayout)

        val onBoardingAd = NativeAdPreloader.onBoardingAd
        if (onBoardingAd != null) {
            NativeAdPreloader.populateAdView(
                onBoardingAd,
                ctx,
                innerLayout!!,
                layout!!,
                NativeLayoutType.NATIVE_3A,
                adCalledFrom
            )
        } else if (NativeAdPreloader.onBoardingLoading) {
            // While a load is pending, a SecondaryAdListener becomes the preloader's single
            // listener so the ad fills this view when it arrives; it replaces whatever listener
            // was set before.
            NativeAdPreloader.listener = SecondaryAdListener(
                ctx,
                innerLayout,
                layout,
                adCalledFrom
            )
        } else {
            innerLayout.visibility = View.GONE
        }
        return view
    }
}
