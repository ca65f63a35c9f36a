/*
 * Dispatches on kind. Kind 0 runs an ApplyClickAction and ignores the argument. Kind 1 passes the
 * argument as a Boolean to a RewardedAdLoadCallback2. Any other kind treats target as a Context
 * and the argument as VirtualCurrencies, then saves the balance through CoinManager.
 */
package app.talnedor.ui2

import android.content.Context
import app.compress.RewardedAdLoadCallback2
import app.coins.CoinManager
import app.util.DebugLog
import com.revenuecat.purchases.virtualcurrencies.VirtualCurrencies

internal class BackgroundUpdateAction(private val target: Any, private val kind: Int) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                (target as ApplyClickAction).invoke()

            }
            1 -> {
                (target as RewardedAdLoadCallback2).invoke(p1 as Boolean)
            }
            else -> {

                    val context = target as Context
                    val customerInfo = p1 as VirtualCurrencies
                    val timacBalance =
                        customerInfo.all["TAIC"]
                    // With no "TAIC" entry, saveCoins is still called, with 0.
                    val balance = timacBalance?.balance ?: 0

                    DebugLog.logPlain("REV---User virtual currencies fetched on background update: $balance TAIC")
                    CoinManager.saveCoins(context, balance)
                }
        }
    }
}
