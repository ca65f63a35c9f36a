package nativeads

import android.content.Context
import app.nativead.NativeAdCallbacks
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Listener of a preloaded native ad (NativeAdPreloader.listener): onResult gets true when the ad
 * of nativeAdId loads and false when it fails, so the card that waits for it shows or hides.
 */
class NativeAdListener(
    val context: Context,
    val nativeAdId: String,
    val onResult: (Boolean) -> Unit
) : NativeAdCallbacks {
    override fun onGenericAdLoaded(nativeAd: NativeAd?) {
        super.onGenericAdLoaded(nativeAd)
        onResult(true)
    }

    override fun onGenericAdFailed(error: String) {
        super.onGenericAdFailed(error)
        onResult(false)
    }
}
