/*
 * Acts as both a frame release callback and an ad paid-event listener. Its two untyped fields mean
 * frames in the first role, and a label string plus an Activity in the second. Paid events are
 * converted from micros, logged as interstitial impressions, and reported as revenue when
 * positive.
 */
package androidx.media3.effect

import android.app.Activity
import androidx.media3.common.video.SyncFenceWrapper
import app.analytics3.AppsFlyerHelper
import app.ads.AdRevenueTracker
import ads.interstitial.InterstitialAdManager
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class AdRevenueListener(
    val adLabel: Any,
    val activity: Any
) : HardwareBufferFrame.ReleaseCallback, OnPaidEventListener {

    override fun release(syncFence: SyncFenceWrapper) {
        BitmapToHardwareBufferProcessor.h(adLabel as HardwareBufferFrame, activity as HardwareBufferFrame, syncFence)
    }

    override fun onPaidEvent(adValue: AdValue) {
        val sku = adLabel as String
        val activity = this.activity as Activity

        val adInstance = InterstitialAdManager.loadedAd
        // Falls back to "admob" when there is no loaded ad, no response info, or no adapter class
        // name.
        val mediationSource = adInstance?.responseInfo?.mediationAdapterClassName ?: "admob"

        // Converts micros to currency units: 1,500,000 micros gives 1.5.
        val amount = adValue.valueMicros.toDouble() / 1000000.0

        val scope = AppsFlyerHelper.scope
        val adId = InterstitialAdManager.loadedAd?.adUnitId ?: ""
        AppsFlyerHelper.logAdImpressionDebounced(
            adMediationClass = mediationSource,
            adUnitId = adId,
            adType = "interstitial_ad",
            revenue = amount,
            currencyCode = adValue.currencyCode,
            adCalledFrom = sku
        )

        // Zero revenue or an empty currency code skips revenue reporting, but the impression above
        // is still logged.
        if (amount > 0 && adValue.currencyCode.isNotEmpty()) {
            AdRevenueTracker.reportTaiChiRevenue(
                activity = activity,
                revenue = amount,
                currencyCode = adValue.currencyCode
            )
        }
    }
}
