package app.nativead

import com.google.android.gms.ads.nativead.NativeAd

/** What InnerNativeAdManager reports about a load; callers override what they handle. */
interface GenericNativeAdListener {
    fun onAdLoaded(nativeAd: NativeAd) {}
    fun onAdFailedToLoad(error: String) {}
    fun onAdClicked() {}
}
