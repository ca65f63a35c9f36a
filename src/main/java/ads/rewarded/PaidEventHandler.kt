/*
 * Turns paid-impression callbacks from the Google Mobile Ads SDK into revenue reports. Every event
 * goes to a debounced impression logger with the cached interstitial's adapter and unit id. Events
 * that carry positive revenue and a currency code are also sent to AdRevenueTracker.
 */
package ads.rewarded

import android.app.Activity
import app.ads.AdRevenueTracker
import app.analytics3.AppsFlyerHelper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class PaidEventHandler(
    private val paidLabel: String,
    private val paidActivity: Activity
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        // Falls back to "admob" when no interstitial is cached or it has no adapter class name.
        val network =
            RewardedInterstitialHolder.interstitialAd
                ?.responseInfo?.mediationAdapterClassName ?: "admob"

        // Converts micros to currency units: 1_500_000 micros gives 1.5.
        val revenue = adValue.valueMicros / 1_000_000.0
        AppsFlyerHelper.logAdImpressionDebounced(
            adMediationClass = network,
            adUnitId =RewardedInterstitialHolder.interstitialAd?.adUnitId.orEmpty(),
            adType = "rewarded_ad",

            revenue = revenue,
            currencyCode = adValue.currencyCode,
            adCalledFrom = paidLabel
        )

        // Zero revenue or an empty currency code skips this second report.
        if (revenue > 0 && adValue.currencyCode.isNotEmpty()) {
            AdRevenueTracker.reportTaiChiRevenue(paidActivity, revenue, adValue.currencyCode)
        }
    }
}
