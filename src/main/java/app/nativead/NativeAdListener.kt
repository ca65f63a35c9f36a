/*
 * Listener for a generic native ad load that toggles a frame and its enclosing layout. On success
 * it reveals both, empties the frame and fills it through InnerNativeAdManager with the NATIVE_4A
 * layout; on failure it hides the frame and calls the caller's failure callback.
 */
package app.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DebugLog
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdListener(
    private val context: Context,
    private val layout: FrameLayout,
    private val innerLayout: ConstraintLayout,
    private val adCalledFrom: String,
    private val onAdFailedToLoad: () -> Unit
) : GenericNativeAdListener {
    override fun onAdLoaded(nativeAd: NativeAd) {
        super.onAdLoaded(nativeAd)
        layout.visibility = View.VISIBLE
        DebugLog.logKmp("native_ad_log Native is loaded again")

        innerLayout.visibility = View.VISIBLE
        layout.removeAllViews()

        // The ad rendered here is the one held in nativeAdState, not the nativeAd argument.
        InnerNativeAdManager.populateNativeAdView(
            InnerNativeAdManager.nativeAdState.value,
            context,
            innerLayout,
            layout,
            NativeLayoutType.NATIVE_4A,
            adCalledFrom
        )
    }

    override fun onAdFailedToLoad(error: String) {
        super.onAdFailedToLoad(error)
        // On failure the outer layout is left visible and only the frame is hidden.
        innerLayout.visibility = View.VISIBLE
        layout.visibility = View.GONE
        DebugLog.logKmp("media_picker load fails at xml preview")
        onAdFailedToLoad.invoke()
    }
}
