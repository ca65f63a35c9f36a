/*
 * Update callback for the OB3 native ad view. It finds the three child views by id on each call,
 * then either shows the given ad through NativeOB3AdManager or, while a load is running and there
 * is no ad, shows the placeholder.
 */
package app.ads.nativead

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import app.nativead.NativeLayoutType
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdVisibilityBinder(
    private val ad: NativeAd?,
    private val isActive: MutableState<Boolean>,
    private val context: Context,
    private val useLargeLayout: Boolean
) : (android.view.View) -> Unit {

    override fun invoke(view: android.view.View) {
        val placeholder = view.findViewById<android.view.View>(R.id.shimmerLayout)
        val adLayout = view.findViewById<ConstraintLayout>(R.id.adLayoutTemplateNativeShow)
        val frame = view.findViewById<android.widget.FrameLayout>(R.id.adContainers)

        // isActive.value is read inside the update block, which AndroidView observes, so changing
        // the flag runs this callback again.
        if (ad != null && isActive.value) {
            placeholder.visibility = android.view.View.GONE
            frame.visibility = android.view.View.VISIBLE
            adLayout.visibility = android.view.View.VISIBLE

            NativeOB3AdManager.showNativeAd(
                nativeAd = ad,
                context = context,
                view = adLayout,
                frameLayout = frame,
                layoutType = if (useLargeLayout) NativeLayoutType.NATIVE_11A else NativeLayoutType.NATIVE_3A
            )
        } else if (NativeOB3AdManager.isLoading() && ad == null) {
            placeholder.visibility = android.view.View.VISIBLE
            frame.visibility = android.view.View.GONE
            adLayout.visibility = android.view.View.VISIBLE
        }
    }
}
