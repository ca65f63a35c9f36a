package app.purchase

import android.content.Context
import app.coins.CoinManager
import com.revenuecat.purchases.virtualcurrencies.VirtualCurrencies
import app.util.DebugLog

/**
 * Reconciles the remote coin balance with the local one. coins is a just-bought amount, or zero or
 * less for a plain sync.
 */
class CoinSyncCallback(
    val coins: Int,
    val context: Context,
    val source: String,
    val onSuccess: (Int) -> Unit,
) : Function1<VirtualCurrencies,Unit> {

    override fun invoke(currencies: VirtualCurrencies) {
        // A missing "TAIC" currency counts as a zero remote balance.
        val remoteCoins = currencies.all["TAIC"]?.balance ?: 0
        val prefs = context.getSharedPreferences("ReelsMelbemex_preferences", Context.MODE_PRIVATE)
        val localCoins = CoinManager.getAvailableCoins(context)

        // Coins consumed locally but not yet deducted remotely are subtracted from the remote balance
        val pendingConsumed = prefs.getInt("pending_consumed_coins", -1).takeIf { it > 0 } ?: 0

        // A missing or non-positive pending count counts as zero. Example: remote 10, pending 3
        // gives 7. The result is floored at 0.
        var finalCoins = remoteCoins - pendingConsumed
        if (finalCoins < 0) finalCoins = 0

        // A new purchase is added to the local balance; otherwise the higher of remote and local is kept
        if (coins > 0) {
            DebugLog.logPlain("REV---⚠️ Adding newly purchased: $coins to local: $localCoins")
            // The remote balance is ignored here. Example: local 5 plus purchase 20 saves 25.
            finalCoins = localCoins + coins
        } else if (finalCoins > localCoins) {
            DebugLog.logPlain("REV---⚠️ Syncing up to remote coins. Remote: $finalCoins, Local: $localCoins")
        } else {
            finalCoins = localCoins
        }

        DebugLog.logPlain("REV---✅ sync details | from: $source" +
                " - RC_Fetched:$remoteCoins, Local_Pending:$pendingConsumed" +
                ", FinalCalc:$finalCoins, LocalExisting:$localCoins")

        // The balance is saved before onSuccess runs, so the callback sees the stored value.
        CoinManager.saveCoins(context,finalCoins)
        onSuccess(finalCoins)
    }
}
