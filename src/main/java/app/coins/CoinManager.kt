/*
 * Keeps a coin balance in private shared preferences and mirrors it into a Compose observable int
 * state, so UI that reads coinsState follows the stored count. Reads go through getAvailableCoins,
 * which refreshes the state from storage each time. consumeCoins reads the balance, subtracts, and
 * writes back through saveCoins, which stores the value and then sets the state. The CoinManager
 * object forwards to the top-level functions with @JvmStatic, so Java callers can use static
 * calls.
 */
package app.coins

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.core.content.edit
import app.dispatch.AmplitudaErrorHandler
import app.util.DebugLog

/**
 * Shared by the top-level functions and CoinManager.coinsState; it holds 0 until the first read or
 * save.
 */
@JvmField
val coinsState: MutableIntState = mutableIntStateOf(0)

fun getAvailableCoins(context: Context): Int {

    val prefs = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    // A missing key reads as 0 coins.
    val coins = prefs.getInt("ai_templates_coins", 0)

    // Keep the observable coin state in line with the stored value.
    try {
        // The state is written only when the value differs, so a read with an unchanged balance
        // triggers no state write.
        if (coinsState.intValue != coins) {
            coinsState.intValue = coins
        }
    } catch (e: IllegalStateException) {
        // The stored value is still returned when the state can't be updated.
        AmplitudaErrorHandler.reportError("getAvailableCoins: live coin sync skipped: ", e.message, "AI_COINS_LOG")
    }

    return coins
}

fun Context.isDialogAllowed(): Boolean {
    val prefs = getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    // With no stored flag, dialogs are allowed.
    return prefs.getBoolean("allow_dialog", true)
}

fun hasRequiredCoins(context: Context, requiredCoins: Int): Boolean {
    // Preferences are read once for the log and again for the result, so the logged number and the
    // compared number come from separate reads.
    DebugLog.write("AI_COINS_LOG", "isRequiredCoinsAvailable: ${getAvailableCoins(context)} >= $requiredCoins")
    return getAvailableCoins(context) >= requiredCoins
}

fun consumeCoins(context: Context, consumedCoins: Int) {
    val existingCoins = getAvailableCoins(context)
    // The balance is clamped at zero, e.g. 5 existing minus 8 consumed gives -3, stored as 0.
    val newTotalCoins = (existingCoins - consumedCoins).coerceAtLeast(0)
    saveCoins(context, newTotalCoins)
    coinsState.intValue = newTotalCoins
    DebugLog.logPlain("REV---\u26a0 Existing Coins ($existingCoins), Consumed Coins ($consumedCoins), New Total ($newTotalCoins)")
}

fun saveCoins(context: Context, coins: Int) {
    val prefs = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
    // The core-ktx edit block applies the change asynchronously by default, while later reads
    // through the same preferences object see the new value in memory.
    prefs.edit {
        putInt("ai_templates_coins", coins)
    }
    coinsState.intValue = coins
}

/** The coin functions above as the app calls them, CoinManager.getAvailableCoins(context) and so on. */
object CoinManager {
    val coinsState: MutableIntState
        get() = app.coins.coinsState

    @JvmStatic
    fun getAvailableCoins(context: Context): Int = app.coins.getAvailableCoins(context)

    @JvmStatic
    fun hasRequiredCoins(context: Context, requiredCoins: Int): Boolean = app.coins.hasRequiredCoins(context, requiredCoins)

    @JvmStatic
    fun consumeCoins(context: Context, consumedCoins: Int) = app.coins.consumeCoins(context, consumedCoins)

    @JvmStatic
    fun saveCoins(context: Context, coins: Int) = app.coins.saveCoins(context, coins)
}
