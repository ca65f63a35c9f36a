/*
 * Applies a native ad result to views it already holds. With an ad and an active flag, it hides
 * the placeholder view and fills the ad containers through NativeAdManager; otherwise it shows the
 * placeholder again.
 */
package app.ads.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import app.nativead.NativeLayoutType
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdLoadCallback(
    private val isActive: MutableState<Boolean>,
    private val view: View,
    private val layout: FrameLayout,
    private val constraintLayout: ConstraintLayout,
    private val context: Context,
    private val useLargeLayout: Boolean,
    private val onAdFailedToLoad: () -> Unit
) {
    fun updateVisibility(ad: NativeAd?) {
        // Both conditions must hold, so a null ad or an inactive flag falls through to the
        // placeholder branch.
        if (ad != null && isActive.value) {
            view.visibility = android.view.View.GONE
            layout.visibility = android.view.View.VISIBLE
            constraintLayout.visibility = android.view.View.VISIBLE
            // true selects NATIVE_11A and false selects NATIVE_3A.
            val layoutType = if (useLargeLayout) NativeLayoutType.NATIVE_11A else NativeLayoutType.NATIVE_3A
            NativeAdManager.populateNativeAd(ad, context, constraintLayout, layout, layoutType)
        } else {
            // constraintLayout keeps whatever visibility it already had in this branch.
            view.visibility = android.view.View.VISIBLE
            layout.visibility = android.view.View.GONE
        }
    }
}
