/*
 * Update callback for the NativeAdManager view, mirroring the OB3 binder. It places a present ad
 * through populateNativeAd when active, or shows the placeholder while a load is running and there
 * is no ad.
 */
package app.ads.nativead

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import app.nativead.NativeLayoutType
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdVisibilityUpdater(
    private val ad: NativeAd?,
    private val isActive: MutableState<Boolean>,
    private val context: Context,
    private val useLargeLayout: Boolean
) : (View) -> Unit {

    override fun invoke(view: View) {
        val placeholder = view.findViewById<android.view.View>(R.id.shimmerLayout)
        val adLayout = view.findViewById<ConstraintLayout>(R.id.adLayoutTemplateNativeShow)
        val frame = view.findViewById<android.widget.FrameLayout>(R.id.adContainers)

        // Reading isActive.value here means a change to the flag triggers this update again.
        if (ad != null && isActive.value) {
            placeholder.visibility = android.view.View.GONE
            frame.visibility = android.view.View.VISIBLE
            adLayout.visibility = android.view.View.VISIBLE
            // true selects NATIVE_11A and false selects NATIVE_3A.
            val layoutType = if (useLargeLayout) NativeLayoutType.NATIVE_11A else NativeLayoutType.NATIVE_3A
            NativeAdManager.populateNativeAd(ad, context, adLayout, frame, layoutType)
        } else if (NativeAdManager.isLoading() && ad == null) {
            placeholder.visibility = android.view.View.VISIBLE
            frame.visibility = android.view.View.GONE
            adLayout.visibility = android.view.View.VISIBLE
        }
    }
}
