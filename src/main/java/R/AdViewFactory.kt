/*
 * A function object whose kind, fixed at construction, decides how the two untyped constructor
 * values are cast and what invoke builds. Kind 0 wraps a MutableState and a coins callback in an
 * AdLayoutHolder. Kind 1 registers a player lifecycle observer and returns an effect holding it.
 * Any other kind treats the argument as a Context and returns a native ad view. The casts are
 * unchecked against kind, so the values passed must match the chosen kind or a ClassCastException
 * is thrown.
 */
package R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.PlayerLifecycleObserver
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui.RemoveLifecycleObserverEffect
import app.nativead.FallbackLoadListener
import app.nativead.NativeAdPreloader
import app.nativead.NativeLayoutType
import app.util.DebugLog
import I.CoinsSuccessCallback
import androidx.compose.runtime.MutableState

class AdViewFactory(
        val kind: Int,
        val function2: Any,
        val onOpenRecentProjectsClick: Any
) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        return when (this.kind) {

            0 -> {
                val state = function2 as MutableState<*>
                val onCoinsSuccess = onOpenRecentProjectsClick as CoinsSuccessCallback
                AdLayoutHolder(state, onCoinsSuccess)
            }

            1 -> {
                val lifecycleOwner = function2 as LifecycleOwner
                val player = onOpenRecentProjectsClick as ExoPlayer
                val observer2 = PlayerLifecycleObserver(player)
                // The observer is added at once on invoke, and the same instance is handed to the
                // returned effect along with the player.
                lifecycleOwner.getLifecycle().addObserver(observer2);
                RemoveLifecycleObserverEffect(lifecycleOwner, observer2, player)
            }

            else -> {
                val onFail = function2 as () -> Unit
                val s = onOpenRecentProjectsClick as String
                val context = p1 as Context
                // The ad layout is built when an ad is already preloaded or a preload is still
                // running.
                if (NativeAdPreloader.preloadedAd != null || NativeAdPreloader.preloadLoading) {

                    val inflater = LayoutInflater.from(context)
                    // Inflated without a parent, so the returned view is not attached to any
                    // hierarchy here.
                    val adView = inflater.inflate(R.layout.layout_small_native_facebook_ad, null)

                    val containerConst = adView.findViewById<ConstraintLayout>(R.id.containerConst)
                    val nativeAdPlaceHolder = adView.findViewById<FrameLayout>(R.id.nativeAdPlaceholder)

                    // Ensure native_ad_container is visible if there's an ad
                    if (NativeAdPreloader.preloadedAd != null) {
                        containerConst.visibility = View.VISIBLE
                        DebugLog.logKmp("native_ad_log Native is loaded")
                        nativeAdPlaceHolder.removeAllViews()
                        val ad = NativeAdPreloader.preloadedAd!!
                        NativeAdPreloader.populateAdView(ad, context, containerConst, nativeAdPlaceHolder, NativeLayoutType.NATIVE_4A, s)
                    } else if (NativeAdPreloader.preloadLoading) {
                        nativeAdPlaceHolder.visibility = View.GONE
                        // Hides the placeholder while loading and assigns a listener on the shared
                        // preloader, replacing any listener set earlier; the listener receives the
                        // views, s and onFail.
                        NativeAdPreloader.listener = FallbackLoadListener(context, nativeAdPlaceHolder, containerConst, s, onFail)
                    } else {
                        containerConst.visibility = View.GONE
                        onFail.invoke()
                    }
                    adView
                } else {
                    // With no ad and nothing loading, onFail runs and a hidden empty View is
                    // returned, so the caller still gets a View.
                    onFail()
                    View(context).apply {
                        visibility = View.GONE
                    }
                }
            }

        }
    }
}
