package app.nativead

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Stores the loaded native ad in the preloader and clears its loading flag.
 */
class CachedNativeAdListener : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        // Cache result and clear loading flag.
        NativeAdPreloader.onBoardingAd = ad
        // The flag is cleared only on success; this listener never sees a failed load.
        NativeAdPreloader.onBoardingLoading = false
    }
}
