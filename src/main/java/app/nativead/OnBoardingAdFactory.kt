/*
 * Builds the onboarding native ad view and takes one of three paths from the preloader's state:
 * fill it with the preloaded ad in the NATIVE_4A layout, defer to an OnBoardingAdListener while a
 * load is pending, or give up. Each path returns on its own, so only one runs per inflation.
 */
package app.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DebugLog

internal class OnBoardingAdFactory(
    private val adKey: String,
    private val onAdFailedToLoad: () -> Unit
) : (Context) -> View {
    override fun invoke(ctx: Context): View {
        val view = LayoutInflater.from(ctx).inflate(R.layout.onboarding_native_ad, null)
        val innerLayout = view.findViewById<ConstraintLayout>(R.id.outerLayout)
        val layout = view.findViewById<FrameLayout>(R.id.emptyLayout)

        NativeAdPreloader.onBoardingAd?.let {
            innerLayout.visibility = View.VISIBLE
            DebugLog.logKmp("native_ad_log Native is loaded")

            layout.removeAllViews()

            NativeAdPreloader.populateAdView(
                it,
                ctx,
                innerLayout!!,
                layout!!,
                NativeLayoutType.NATIVE_4A,
                adKey
            )

            return view
        }


        // The frame stays hidden until the listener reveals it after the ad loads.
        if (NativeAdPreloader.onBoardingLoading) {
            layout.visibility = View.GONE
            NativeAdPreloader.listener = OnBoardingAdListener(
                ctx,
                layout,
                innerLayout,
                adKey,
                onAdFailedToLoad
            )
            return view
        }

        // With no ad and no pending load, a key containing "on_boarding" hides the frame and
        // reports failure to the caller; any other key only hides the outer layout.
        if (adKey.contains("on_boarding")) {
            layout.visibility = View.GONE
            onAdFailedToLoad.invoke()
        } else {
            innerLayout.visibility = View.GONE
        }

        return view
    }
}
