package app.revenue

import app.ads.reportTaiChiRevenue
import app.analytics3.AppsFlyerHelper
import app.openad.AppOpenManager
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Paid events of the app-open ad the manager holds, reported like the other ad kinds: the
 * impression always, the revenue only when positive with a currency code and an activity is up.
 */
class AppOpenPaidEventListener(private val manager: AppOpenManager) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val ad = manager.appOpenAd
        val network = ad?.responseInfo?.mediationAdapterClassName ?: "admob"
        // Micros to currency units: 1_500_000 micros gives 1.5.
        val value = adValue.valueMicros / 1_000_000.0
        AppsFlyerHelper.logAdImpressionDebounced(network, ad?.adUnitId ?: "", "app_open_ad", value, adValue.currencyCode, "app_open")
        val activity = manager.currentActivity
        if (activity != null && value > 0 && adValue.currencyCode.isNotEmpty()) {
            activity.reportTaiChiRevenue(value, adValue.currencyCode)
        }
    }
}
