package app.nativead

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import app.ads.reportTaiChiRevenue
import app.analytics3.AppsFlyerHelper
import app.util.getActivity

/**
 * Logs ad revenue when a paid event is reported for a native ad.
 */
class NativeAdPaidListener(
    val nativeAd: NativeAd,
    val placementId: String,
    val context: Context
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        // Mediation adapter that served the ad, "admob" when unknown.
        val mediationAdapter = nativeAd.responseInfo?.mediationAdapterClassName ?: "admob"
        // valueMicros is in millionths of the currency unit: 1_500_000 becomes 1.5.
        val revenue = adValue.valueMicros / 1_000_000.0

        // Forward revenue to analytics.
        AppsFlyerHelper.logAdImpressionDebounced(mediationAdapter, nativeAd.placementId.toString(), "native_ad", revenue, adValue.currencyCode, placementId)

        // Also report revenue if we have a valid activity.
        val activity = context.getActivity()
        // The call above runs for every paid event, including zero revenue. This second report
        // needs an activity, positive revenue and a currency code.
        if (activity != null && revenue > 0.0 && adValue.currencyCode.isNotEmpty()) {
            activity.reportTaiChiRevenue(revenue, adValue.currencyCode)
        }
    }
}
