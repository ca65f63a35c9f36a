package app.ads.nativead

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import app.nativead.NativeLayoutType
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Callback held by NativeOB3AdManager for the view built last by NativeAdViewFactory2.
 */
internal class NativeAdLoadListener2(
    private val isActive: MutableState<Boolean>,
    private val view: android.view.View,
    private val layout: FrameLayout,
    private val constraintLayout: ConstraintLayout,
    private val context: Context,
    private val useLargeLayout: Boolean,
    private val onAdFailedToLoad: () -> Unit

) {
    /**
     * Called with a null ad, or while the banner is inactive, it shows the placeholder and hides
     * the ad frame. The ConstraintLayout visibility is left unchanged.
     */
    fun updateVisibility(ad: NativeAd?) {
        if (ad != null && isActive.value) {
            view.visibility = android.view.View.GONE
            layout.visibility = android.view.View.VISIBLE
            constraintLayout.visibility = android.view.View.VISIBLE
            NativeOB3AdManager.showNativeAd(
                nativeAd = ad,
                context = context,
                view = constraintLayout,
                frameLayout = layout,
                layoutType = if (useLargeLayout) NativeLayoutType.NATIVE_11A
                else NativeLayoutType.NATIVE_3A
            )
        } else {
            view.visibility = android.view.View.VISIBLE
            layout.visibility = android.view.View.GONE

        }
    }
}
