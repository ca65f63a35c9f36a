/*
 * Converts a paid-impression report from the ads SDK into a currency amount and forwards it to
 * revenue tracking. The network and unit id are read from InterstitialAdManager.spareAd, so they
 * describe the splash ad only while that field is still set when the event arrives.
 */
package ads.interstitial

import android.app.Activity
import app.ads.reportTaiChiRevenue
import app.analytics3.AppsFlyerHelper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class AdPaidEventListener(private val activity: Activity): OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        //ad network
        val network = InterstitialAdManager.spareAd?.responseInfo?.mediationAdapterClassName ?: "admob"
        // valueMicros counts millionths of the currency unit, so 2_500 micros becomes 0.0025.
        val value = adValue.valueMicros/1_000_000.0
        //appsflyer
        AppsFlyerHelper.logAdImpressionDebounced(network, InterstitialAdManager.spareAd?.adUnitId ?: "", "interstitial_ad", value, adValue.currencyCode, "splash_screen")



        // reportTaiChiRevenue is called only for a positive amount with a non-empty currency code,
        // while AppsFlyer is sent every event.
        if(value > 0){
            if(adValue.currencyCode.isNotEmpty() == true){
                activity.reportTaiChiRevenue(value, adValue.currencyCode)
            }
        }



    }
}
