package app.ads.nativead

import androidx.compose.runtime.Composer
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import com.google.android.gms.ads.nativead.NativeAd
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.utils.lazy.LazyValue
import app.prefs.StringResources

/**
 * Stores a loaded ad in NativeOB3AdManager. The ad is stored before loading is cleared, so
 * observers that react to loading ending already find it.
 */
class NativeAdLoadListener2 : NativeAd.OnNativeAdLoadedListener, CacheKeyFactory, LazyValue<Any?> {
    override fun buildCacheKey(spec: DataSpec): String {
        return CacheKeyFactory.a(spec);
    }

    override fun get(): Any? {
        return AdaptiveRenderingParams.h();
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        NativeOB3AdManager.loadedAdState.value = ad;
        NativeOB3AdManager.setLoading(false);
        NativeOB3AdManager.loadCallback?.updateVisibility(ad);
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
            val str = StringResources.stringResource(resourceComposer, resId);
            composer.m();
            return str;
        }
    }
}
