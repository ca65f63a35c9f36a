package app.ads.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.nativead.AdState
import app.nativead.NativeLayoutType

/**
 * A factory class that produces Native AdMob View.
 *
 * @param context The context used to inflate the native ad view.
 * @param adState The reactive state object (Compose) to update UI based on ad load status.
 * @param isLargeLayout Boolean flag to determine if the layout is large (NATIVE_11A) or small (NATIVE_3A).
 * @param onNoAd Action to perform if no native ad is available and none is loading.
 */
class NativeAdViewFactory(
    private val isLargeLayout: Boolean,
    private val context: Context,
    private val adState: MutableState<AdState>,
    private val onNoAd: () -> Unit,
) : (Context) -> View {

    /**
     * The context argument is not used; inflation uses the constructor's context.
     */
    override fun invoke(context: Context): View {
        // Inflate the appropriate layout based on size constraints.
        val view = if (isLargeLayout) {
            LayoutInflater.from(this.context).inflate(R.layout.layout_native, null)
        } else {
            LayoutInflater.from(this.context).inflate(R.layout.layout_native_small, null)
        }

        val shimmerLayout = view.findViewById<View>(R.id.shimmerContainer)
        val adContainerView = view.findViewById<ConstraintLayout>(R.id.myTemplateView)
        val adMobTemplateView = view.findViewById<FrameLayout>(R.id.adMobNativeContainer)

        // The views start in the loading state before the checks below. The callback registered
        // next replaces any earlier one, so only the most recently created view receives later
        // load results.
        shimmerLayout.visibility = View.VISIBLE
        adMobTemplateView.visibility = View.GONE
        adContainerView.visibility = View.VISIBLE

        // Set the callback listener to handle UI updates after the ad request process.
        NativeAdManager.loadCallback = NativeAdLoadCallback(
            adState = adState,
            shimmerLayout = shimmerLayout,
            adMobTemplateView = adMobTemplateView,
            adContainerView = adContainerView,
            context = this.context,
            isLargeLayout = isLargeLayout,
            onNoAd = onNoAd,
        )

        // 1. Check if an ad is already preloaded by the manager.
        if (NativeAdManager.getLoadedAd() != null) {
            // Display the loaded ad immediately.
            shimmerLayout.visibility = View.GONE
            adMobTemplateView.visibility = View.VISIBLE
            adContainerView.visibility = View.VISIBLE
            // Populate and display the native ad view using the preloaded ad.
            val nativeAd = NativeAdManager.getLoadedAd()
            // Large layouts use NATIVE_11A and small ones NATIVE_3A, matching the inflated layout.
            NativeAdManager.populateNativeAd(
                nativeAd, this.context, adContainerView, adMobTemplateView, if (isLargeLayout) NativeLayoutType.NATIVE_11A else NativeLayoutType.NATIVE_3A
            )
        } else if (NativeAdManager.isLoading()) {
            // An ad is currently loading, show the shimmer effect.
            shimmerLayout.visibility = View.VISIBLE
            // The registered callback switches these views once the running request finishes.
            adMobTemplateView.visibility = View.GONE
            adContainerView.visibility = View.VISIBLE
        } else {
            // No ad is preloaded and none is loading; hand over to onNoAd.
            shimmerLayout.visibility = View.GONE
            adContainerView.visibility = View.VISIBLE
            adMobTemplateView.visibility = View.GONE
            // onNoAd runs synchronously while the view is being created.
            onNoAd.invoke()
        }
        return view
    }
}
