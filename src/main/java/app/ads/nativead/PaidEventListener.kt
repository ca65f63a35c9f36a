/*
 * Reports each paid event of a native ad, first as a debounced AppsFlyer impression with its
 * revenue, then to AdRevenueTracker when an activity is reachable from the context.
 */
package app.ads.nativead

import android.content.Context
import app.ads.AdRevenueTracker
import app.analytics3.AppsFlyerHelper
import app.util.findActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class PaidEventListener(
    private val context: Context,
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // The network name and placement come from NativeAdManager's loaded ad; when it is absent,
        // the name falls back to "admob".
        val networkName = NativeAdManager.getLoadedAd()?.responseInfo?.mediationAdapterClassName ?: "admob"
        // Micros to dollars, e.g. 2_500_000 micros gives 2.5.
        val revenueUsd = adValue.valueMicros / 1_000_000.0

        // Log the native ad impression together with its revenue
        AppsFlyerHelper.logAdImpressionDebounced(
            networkName = networkName,
            adUnitId = NativeAdManager.getLoadedAd()?.placementId.toString(),
            adType = "native_ad",
            revenueUsd = revenueUsd,
            currencyCode = adValue.currencyCode,
            screenName = "ob_2_indicators",
        )
        val tichiActivity = context.findActivity()
        // Zero revenue, an empty currency code or no activity skips this report, but the AppsFlyer
        // log above has already been sent.
        if (tichiActivity != null && revenueUsd > 0.0 && adValue.currencyCode.isNotEmpty()) {
            AdRevenueTracker.reportTaiChiRevenue(
                activity = tichiActivity,
                revenueUSD = revenueUsd,
                currencyCode = adValue.currencyCode,
            )
        }
    }
}
