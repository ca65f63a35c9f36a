package app.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.util.DebugLog

/**
 * Stored ad revenue in USD, added up per impression until it reaches a tenth of a cent; the sum
 * is then posted as one revenue event and the total starts again.
 */
object TaiChiPrefs {
    private const val PREFS = "ReelsMelbemex_preferences"
    private const val KEY_TOTAL = "taichi_total_revenue_usd"
    private const val THRESHOLD_USD = 0.001

    fun logError(message: String) {
        DebugLog.write("TaiChiDebug_LOG", "error: $message")
    }

    /** Adds [usd]; returns the sum to post once it reaches the threshold, else null. */
    fun addRevenue(context: Context, usd: Double): Double? = synchronized(lock) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val total = java.lang.Double.longBitsToDouble(prefs.getLong(KEY_TOTAL, 0L)) + usd
        val reached = total >= THRESHOLD_USD
        prefs.edit().putLong(KEY_TOTAL, java.lang.Double.doubleToRawLongBits(if (reached) 0.0 else total)).apply()
        if (reached) total else null
    }
}

/** Gets the USD value of one paid event, or why it could not be converted. */
class ConversionCallback(private val activity: Activity, private val appContext: Context) {
    fun onConverted(usd: Double) {
        val total = TaiChiPrefs.addRevenue(appContext, usd) ?: return
        val bundle = Bundle().apply {
            putDouble("value", total)
            putString("currency", "USD")
        }
        postTaiChiEvent(activity, "Total_Ads_Revenue_001", bundle)
    }

    fun onFailed(message: String) {
        TaiChiPrefs.logError(message)
    }
}

/**
 * Ad networks report revenue in USD here; there is no exchange-rate source in the app, so any
 * other currency is reported as not convertible.
 */
object CurrencyConverter {
    fun convertToUsd(amount: Double, currencyCode: String, callback: ConversionCallback) {
        if (currencyCode.equals("USD", ignoreCase = true)) {
            callback.onConverted(amount)
        } else {
            callback.onFailed("no rate for $currencyCode")
        }
    }
}
