/*
 * On each paid event of a native ad, logs a debounced impression with the loaded ad's mediation
 * adapter and placement. It then reports the revenue when an activity can be found for the
 * context.
 */
package app.ads.nativead

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import app.analytics3.AppsFlyerHelper
import app.ads.AdRevenueTracker
import app.util.ActivityUtils

class PaidEventListener2(private val context: Context) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val nativeAd = NativeOB3AdManager.getLoadedAd()
        val adapter = nativeAd?.responseInfo?.mediationAdapterClassName ?: "admob"
        // Micros are millionths of the currency unit, so 1_250_000 gives 1.25. With no loaded ad,
        // the adapter is "admob" and the placement string becomes "null".
        val valueUsd = adValue.valueMicros / 1_000_000.0

        AppsFlyerHelper.logAdImpressionDebounced(
            adapter,
            (NativeOB3AdManager.getLoadedAd()?.placementId).toString(),
            "native_ad",
            valueUsd,
            adValue.currencyCode,
            "ob_3_indicators"
        )
        // Report the revenue when there is an activity, a positive value and a currency
        val activity = ActivityUtils.getActivity(context)
        if (activity != null && valueUsd > 0.0 && adValue.currencyCode.isNotEmpty()) {
            AdRevenueTracker.reportTaiChiRevenue(activity, valueUsd, adValue.currencyCode)
        }
    }
}
