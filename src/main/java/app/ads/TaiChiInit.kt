package app.ads

import android.content.Context
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.startups.AppClass

/**
 * The ad-revenue (TaiChi) set-up that the splash runs for non-premium users once consent is
 * settled. Revenue is converted by CurrencyConverter, which has no exchange-rate source to fetch,
 * so the set-up only reads the revenue total carried over from earlier sessions and logs it.
 * Returns that total in USD.
 */
suspend fun AppClass.InitializeTaiChiContinuation(): Double {
    val prefs = getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    val total = java.lang.Double.longBitsToDouble(prefs.getLong("taichi_total_revenue_usd", 0L))
    DebugLog.write("TaiChiDebug_LOG", "initialized: pending revenue=$total USD")
    return total
}
