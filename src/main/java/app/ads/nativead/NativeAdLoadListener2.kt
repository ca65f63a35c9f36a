/*
 * Acts as the native-ad load callback. A loaded ad is handed to NativeOB3AdManager, and the
 * instance that manager holds as loadCallback then swaps a placeholder view for the ad container,
 * or back, depending on the ad and a shared active flag. The class also satisfies CacheKeyFactory
 * and LazyValue by returning the results of static calls unchanged. Its companion offers two small
 * string helpers.
 */
package app.ads.nativead

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import app.nativead.NativeLayoutType
import com.google.android.gms.ads.nativead.NativeAd
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.utils.lazy.LazyValue
import app.prefs.StringResources

/**
 * Stores a loaded ad in NativeOB3AdManager. The ad is stored before loading is cleared, so
 * observers that react to loading ending already find it.
 * Built with a view's parts, it is the callback held by NativeOB3AdManager for the view built
 * last by NativeAdViewFactory2.
 */
class NativeAdLoadListener2 : NativeAd.OnNativeAdLoadedListener, CacheKeyFactory, LazyValue<Any?> {
    /**
     * Only the full constructor sets these fields. On an instance made with the empty constructor,
     * updateVisibility reads these lateinit fields and throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var isActive: MutableState<Boolean>
    private lateinit var view: android.view.View
    private lateinit var layout: FrameLayout
    private lateinit var constraintLayout: ConstraintLayout
    private lateinit var context: Context
    private var useLargeLayout: Boolean = false
    private lateinit var onAdFailedToLoad: () -> Unit

    constructor()

    constructor(
        isActive: MutableState<Boolean>,
        view: android.view.View,
        layout: FrameLayout,
        constraintLayout: ConstraintLayout,
        context: Context,
        useLargeLayout: Boolean,
        onAdFailedToLoad: () -> Unit
    ) {
        this.isActive = isActive
        this.view = view
        this.layout = layout
        this.constraintLayout = constraintLayout
        this.context = context
        this.useLargeLayout = useLargeLayout
        this.onAdFailedToLoad = onAdFailedToLoad
    }

    override fun buildCacheKey(spec: DataSpec): String {
        return CacheKeyFactory.a(spec);
    }

    override fun get(): Any? {
        return AdaptiveRenderingParams.h();
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        NativeOB3AdManager.loadedAdState.value = ad;
        NativeOB3AdManager.setLoading(false);
        // This call goes to whichever instance the manager holds, not necessarily this one; with
        // no callback set, nothing changes on screen.
        NativeOB3AdManager.loadCallback?.updateVisibility(ad);
    }

    fun updateVisibility(ad: NativeAd?) {
        // The ad is shown only when it is non-null and the active flag is true. A present ad with
        // the flag false falls to the else branch, which shows the placeholder and hides the frame
        // but leaves constraintLayout as it was.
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

    companion object {

        @JvmStatic
        fun appendIntAndChar(sb: StringBuilder, i: Int, c: Char): String {
            sb.append(i);
            sb.append(c);
            return sb.toString();
        }

        // Resolves a string resource inside a group keyed by `key`
        @JvmStatic
        fun resolveStringInGroup(composer: Composer, key: Int, resId: Int, resourceComposer: Composer): String {
            composer.p(key);
            // The lookup uses resourceComposer, which may differ from composer, and runs between
            // the two calls on composer.
            val str = StringResources.stringResource(resourceComposer, resId);
            composer.m();
            return str;
        }
    }
}
