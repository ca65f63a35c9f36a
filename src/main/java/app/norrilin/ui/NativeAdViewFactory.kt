/*
 * Builds the view for a native ad slot as a `(Context) -> View` function. Each call inflates a
 * fresh container and then takes one of three paths based on the shared `InnerNativeAdManager`
 * state. If an ad is ready, it is rendered now. If a load is running, a listener is registered.
 * Otherwise the container is hidden and failure is reported.
 */
package app.norrilin.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.nativead.InnerNativeAdManager
import app.nativead.NativeAdListener
import app.nativead.NativeLayoutType
import com.melbemex.shortvideos.maker.templates.editor.R

class NativeAdViewFactory(private val context: Context, private val adLabel: String, private val onFailed: () -> Unit): (Context) -> View {
  override fun invoke(mcontext: Context): View {
        val inflater = LayoutInflater.from(context)
        // Inflate the native ad container layout
        val adView = inflater.inflate(R.layout.view_template_native_ad_container, null)
        val containerConstraintLayout = adView.findViewById<ConstraintLayout>(R.id.ad_container_constraint_layout)
        val nativeAdContainer = adView.findViewById<FrameLayout>(R.id.ad_container)

        if (InnerNativeAdManager.nativeAd != null) {
          val nativeAd = InnerNativeAdManager.nativeAd
            InnerNativeAdManager.populateNativeAdView(nativeAd,context,containerConstraintLayout,nativeAdContainer,
                NativeLayoutType.NATIVE_2A,adLabel)
        } else if (InnerNativeAdManager.isLoadingState.value) {
            // The listener gets the same container views, label and `onFailed`, so the slot can be
            // filled later; the view is returned at once, still empty.
            InnerNativeAdManager.callback = NativeAdListener(context,nativeAdContainer,containerConstraintLayout,adLabel,onFailed)
        } else {
            // With no ad and no load running, the slot is collapsed before `onFailed` runs, so no
            // space stays reserved for the ad.
            containerConstraintLayout.visibility = View.GONE
            onFailed()
        }

        return adView
    }
}
