package ads.interstitial

import android.app.Activity
import app.ads.reportTaiChiRevenue
import app.analytics3.AppsFlyerHelper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Paid events of the interstitial in InterstitialAdManager.loadedAd, tagged with the placement
 * that showed it. (The paid-event half of androidx/media3/effect/AdRevenueListener.kt, which stays
 * out of the build with the media3 copy it shares a class with.)
 */
class InterPaidEventListener(private val adLabel: String, private val activity: Activity) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val adInstance = InterstitialAdManager.loadedAd
        val mediationSource = adInstance?.responseInfo?.mediationAdapterClassName ?: "admob"

        // valueMicros counts millionths of the currency unit, so 1,500,000 becomes 1.5.
        val amount = adValue.valueMicros.toDouble() / 1000000.0
        val adId = InterstitialAdManager.loadedAd?.adUnitId ?: ""
        AppsFlyerHelper.logAdImpressionDebounced(mediationSource, adId, "interstitial_ad", amount, adValue.currencyCode, adLabel)

        // The impression above is logged for every paid event; this report only fires for positive
        // revenue with a currency code.
        if (amount > 0 && adValue.currencyCode.isNotEmpty()) {
            activity.reportTaiChiRevenue(amount, adValue.currencyCode)
        }
    }
}
