// Stand-in for the AppsFlyer attribution SDK, which no registry here serves: it keeps the calls'
// settings and logged ad revenue in memory; nothing is sent anywhere.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {
    var devKey: String? = null
        private set
    var started = false
        private set
    var debugLog = false
        private set
    var collectAndroidId = false
        private set
    val adRevenue = ArrayList<Pair<AFAdRevenueData, Map<String, Any>?>>()

    /**
     * The conversion listener is dropped here, so it never gets conversion data, unlike the
     * AppsFlyer SDK, which calls it back.
     */
    fun init(devKey: String, conversionListener: Any?, context: Context): AppsFlyerLib = apply { this.devKey = devKey }
    fun start(context: Context, devKey: String?, requestListener: Any?) { started = true }
    fun setDebugLog(enabled: Boolean) { debugLog = enabled }
    fun setCollectAndroidID(enabled: Boolean) { collectAndroidId = enabled }
    fun logAdRevenue(data: AFAdRevenueData, additionalParameters: Map<String, Any>?) { adRevenue.add(data to additionalParameters) }

    companion object {
        private val sharedInstance by lazy { AppsFlyerLib() }
        @JvmStatic fun getInstance(): AppsFlyerLib = sharedInstance
    }
}

enum class MediationNetwork { IRONSOURCE, APPLOVIN_MAX, GOOGLE_ADMOB, UNITY, CUSTOM_MEDIATION }

class AFAdRevenueData(
    val monetizationNetwork: String,
    val mediationNetwork: MediationNetwork,
    val currencyIso4217Code: String,
    val revenue: Double,
)
