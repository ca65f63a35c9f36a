/*
 * Builds the native ad view for the NativeOB3AdManager path. It inflates a large or small layout
 * and finds the placeholder, ad template and ad container by id. It then assigns a listener to the
 * manager that holds these same views, so later load results can reach them. Finally it sets the
 * first visible state from whether an ad is already present, still loading, or neither.
 */
package app.ads.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import app.nativead.NativeLayoutType

/**
 * Factory for creating the native ad view
 */
internal class NativeAdViewFactory2(
    private val useLargeLayout: Boolean,
    private val context: Context,
    private val isActive: MutableState<Boolean>,
    private val onAdFailedToLoad: () -> Unit
) : (Context) -> View {

    /**
     * The layout is inflated from the constructor's context with no parent root, and the mcontext
     * argument is not used.
     */
    override fun invoke(mcontext: Context): View {
        val view = if (useLargeLayout) {
            LayoutInflater.from(context).inflate(R.layout.adview_layout_for_native_nogg_big, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.adview_layout_for_native_nogg_small, null)
        }

        val placeholder = view.findViewById<android.view.View>(R.id.shimmerLayout)
        val adLayout = view.findViewById<ConstraintLayout>(R.id.adLayoutTemplateNativeShow)
        val frame = view.findViewById<android.widget.FrameLayout>(R.id.adContainers)

        // Default visibility
        placeholder.visibility = android.view.View.VISIBLE
        // The ad frame starts hidden so that nothing empty shows before an ad is placed in it.
        frame.visibility = android.view.View.GONE
        adLayout.visibility = android.view.View.VISIBLE

        // Register our view with ad manager
        NativeOB3AdManager.callback = NativeAdLoadListener2(
            isActive = isActive,
            view = placeholder,
            layout = frame,
            constraintLayout = adLayout,
            context = context,
            useLargeLayout = useLargeLayout,
            onAdFailedToLoad = onAdFailedToLoad
        )

        // If ad is already loaded, apply it immediately
        if (NativeOB3AdManager.getNativeAd() != null) {
            placeholder.visibility = android.view.View.GONE
            frame.visibility = android.view.View.VISIBLE
            adLayout.visibility = android.view.View.VISIBLE

            NativeOB3AdManager.showNativeAd(
                nativeAd = NativeOB3AdManager.getNativeAd(),
                context = context,
                view = adLayout,
                frameLayout = frame,
                layoutType = if (useLargeLayout) NativeLayoutType.NATIVE_11A else NativeLayoutType.NATIVE_3A
            )
        } else if (NativeOB3AdManager.isLoading()) {
            // Same state as the defaults set above: the placeholder stays visible while a load is
            // running.
            placeholder.visibility = android.view.View.VISIBLE
            frame.visibility = android.view.View.GONE
            adLayout.visibility = android.view.View.VISIBLE
        } else {
            // With no ad and no load running, the placeholder and ad frame are both hidden.
            placeholder.visibility = android.view.View.GONE
            adLayout.visibility = android.view.View.VISIBLE
            frame.visibility = android.view.View.GONE
            // The failure callback runs synchronously while the view is being created, before the
            // view is returned to AndroidView.
            onAdFailedToLoad()
        }

        return view
    }
}
