/*
 * Connects interstitial-ad paid events and revenue reporting to analytics, logging most failures
 * instead of throwing them. attachPaidEventListener puts an AdPaidEventListener on an ad.
 * reportTaiChiRevenue passes the amount and currency code to CurrencyConverter.convertToUsd along
 * with a ConversionCallback. postTaiChiEvent sends a keyed Bundle to AnalyticsTracker.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import ads.interstitial.AdPaidEventListener
import analytics.events.AnalyticsTracker
import app.util.DebugLog
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.coroutines.cancellation.CancellationException

@JvmField
internal val lock = Any()

/**
 * Writes a debug line, then forwards the key and bundle unchanged to AnalyticsTracker.logEvent;
 * any Exception stops here and never reaches the caller.
 */
internal fun postTaiChiEvent(context: Context, key: String, bundle: Bundle) {
    try {
        DebugLog.write("TaiChiDebug_LOG", "postTaiChaiEvent: key=$key, bundle=$bundle")
        AnalyticsTracker.logEvent(context, key, bundle)
    } catch (expr: Exception) {
        DebugLog.logKmp("Taichi-logs-exp:" + Unit)
    }
}

internal fun InterstitialAd.attachPaidEventListener(context: Activity)
{
    try {
        setOnPaidEventListener(AdPaidEventListener(context))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // The fallback chain runs localizedMessage, then message, then the class name, so logError
        // always gets a non-null string.
        TaiChiPrefs.logError(e.localizedMessage ?: e.message ?: e.javaClass.simpleName)
    }
}

internal fun Activity.reportTaiChiRevenue(revenue: Double, currencyCode: String) {
    try {
        DebugLog.write("TaiChiDebug_LOG", "taiChi called: revenue=$revenue, currency=$currencyCode")
        // The callback receives both this activity and its application context.
        CurrencyConverter.convertToUsd(
            amount = revenue,
            currencyCode = currencyCode,
            callback = ConversionCallback(this, applicationContext)
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        TaiChiPrefs.logError(e.localizedMessage ?: e.message ?: e.javaClass.simpleName)
    }
}

/** The two entry points as the ad listeners call them, AdRevenueTracker.reportTaiChiRevenue(...). */
object AdRevenueTracker {
    @JvmStatic
    fun attachPaidEventListener(ad: InterstitialAd, activity: Activity) = ad.attachPaidEventListener(activity)

    @JvmStatic
    fun reportTaiChiRevenue(activity: Activity, revenue: Double, currencyCode: String) =
        activity.reportTaiChiRevenue(revenue, currencyCode)
}
