package app.nativead

import com.google.android.gms.ads.nativead.NativeAd

/** Keeps a loaded full-screen native ad under its pager slot (the load listener then hands it on). */
class NativeAdCacheHandler(private val index: Int) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        NativeAdPreloader.adCache[index] = ad
        NativeAdPreloader.isLoading = false
    }
}
