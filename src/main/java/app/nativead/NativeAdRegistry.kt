package app.nativead

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The one native ad view shared by the screens of an activity (the dashboard's ad card): the view
 * is built once per ad and moved into each slot that shows it; AdViewCleanupObserver drops it when
 * the activity that registered it is destroyed.
 */
object NativeAdRegistry {
    var activityHash = 0
    var currentView: View? = null
    var currentAd: NativeAd? = null

    @JvmStatic
    @Composable
    fun showNativeAd(context: Context, modifier: Modifier) {
        AndroidView(factory = { obtainView(context) }, modifier = modifier)
    }

    private fun obtainView(context: Context): View {
        val activity = context.findActivity()
        val hash = System.identityHashCode(activity ?: context)
        if (activityHash != hash) {
            // A view built for another activity holds that activity's context: it is not reused.
            currentView = null
            currentAd = null
            activityHash = hash
            activity?.lifecycle?.addObserver(AdViewCleanupObserver(activity))
        }
        // The dashboard's own ad (NativeAdPresenter.loadDashboardAd) first, else one loaded for another slot.
        val ad = NativeAdPreloader.onBoardingAd ?: InnerNativeAdManager.nativeAd ?: NativeAdPreloader.preloadedAd
        val kept = currentView
        if (kept != null && ad === currentAd) {
            // The view moves from the slot that showed it before to the new one.
            (kept.parent as? ViewGroup)?.removeView(kept)
            return kept
        }
        val view = LayoutInflater.from(context).inflate(R.layout.native_ad_on_boarding, null)
        val outerLayout = view.findViewById<ConstraintLayout>(R.id.outerLayout)
        val adLayout = view.findViewById<FrameLayout>(R.id.emptyLayout)
        if (ad != null) {
            NativeAdPreloader.populateAdView(ad, context, outerLayout, adLayout, NativeLayoutType.NATIVE_3A, "dashboard")
        } else {
            outerLayout.visibility = View.GONE
        }
        currentView = view
        currentAd = ad
        return view
    }

    private fun Context.findActivity(): ComponentActivity? = when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
