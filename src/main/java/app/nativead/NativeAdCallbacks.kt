/*
 * Callbacks for onboarding and generic native ad loads, failures and clicks; every method has a
 * default body that only writes a debug log, so implementers override just the events they need
 * and call super to keep the log line.
 */
package app.nativead

import app.util.DebugLog
import com.google.android.gms.ads.nativead.NativeAd

interface NativeAdCallbacks {
    fun onBoardingAdLoaded(nativeAd: NativeAd?) {
        DebugLog.write("TAG", "onAdLoaded: On Boarding Native Ad Loaded")
    }

    fun onBoardingAdFailed(error: String) {
        DebugLog.write("TAG", "onAdFailedToLoad: On Boarding -> $error")
    }

    fun onGenericAdLoaded(nativeAd: NativeAd?) {
        DebugLog.write("TAG", "onAdLoaded: On Generic Native Ad Loaded")
    }

    fun onGenericAdFailed(error: String) {
        DebugLog.write("TAG", "onAdFailedToLoad: On Boarding -> $error")
    }

    fun onAdClicked() {
        DebugLog.write("TAG", "onAdLoaded: On Boarding Native Ad Clicked")
    }

    fun logClick() {
        DebugLog.write("TAG", "onAdLoaded: On Generic Native Ad Clicked")
    }
}
