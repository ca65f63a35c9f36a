/*
 * Reports each paid banner event: the micros value becomes currency units and is logged with the
 * adapter name and placement. The revenue is reported again only when it is positive and has a
 * currency code.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.ads.banner

import app.ads.reportTaiChiRevenue
import app.analytics3.AppsFlyerHelper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class BannerPaidEventListener(
    private val controller: BannerAdController,
    private val bannerAdId: String,
    private val adCalledFrom: String
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // Falls back to "admob" when the AdView or its response info is missing.
        val source = controller.adView?.responseInfo?.mediationAdapterClassName ?: "admob"
        // Example: 2500 micros gives 0.0025.
        val revenue = adValue.valueMicros / 1_000_000.0
        AppsFlyerHelper.logAdImpressionDebounced(
            source,
            bannerAdId,
            "banner_ad",
            revenue,
            adValue.currencyCode,
            adCalledFrom
        )
        if (revenue > 0.0 && adValue.currencyCode.isNotEmpty()) {
            controller.activity.reportTaiChiRevenue(revenue, adValue.currencyCode)
        }
    }
}
