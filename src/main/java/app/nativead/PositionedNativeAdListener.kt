package app.nativead

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Listener for position-specific preloads.
 * It stores the loaded ad in the cache for that slot.
 */
class PositionedNativeAdListener(
    val position: Int
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        // Replaces any ad already cached for this position. warmupDone is reset after every load.
        NativeAdPreloader.adCache[position] = ad
        NativeAdPreloader.warmupDone = false
    }
}
