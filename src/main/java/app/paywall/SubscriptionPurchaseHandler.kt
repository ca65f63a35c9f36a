/*
 * Handles a finished store purchase for one coin or subscription offer. Outer is invoked with the
 * transaction and customer info, reads the offer id and coin string from the captured model, and
 * calls SubscriptionManager.checkAndSyncCoins with a tag, the coin count and two callbacks picked
 * by offer kind.
 */
package app.paywall

import android.content.Context
import app.inapp.models.InAppOptionModel
import app.purchase.SubscriptionManager
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity
import paywall.coins.MultiActionLambda
// import paywall.coins.MultiPurposeLambda (its other kinds wait for Compose's text menu internals: not in the build yet)
import paywall.coins.PurchaseCountLambda
import paywall.coins.PurchaseUpdateLambda

class SubscriptionPurchaseHandler {
    /**
     * As a (Any?, Any?) -> Any? function it can be passed wherever such a two-argument callback is
     * expected; the model, context and activity are fixed at construction.
     */
    class Outer(
        val model: InAppOptionModel, val context: Context, val activity: CoinsPackagesPaywallActivity
    ) : (Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            // The first argument must be a StoreTransaction and the second a CustomerInfo, or
            // these casts throw ClassCastException.
            val transView = p1 as StoreTransaction
            val customerInfo = p2 as CustomerInfo

            val offerId = model.identifierId
            val coinsStr = model.coins
            // Only these two ids count as subscriptions; any other id, null included, takes the
            // coin-package branch.
            val isSubscription = offerId == "melbemex_sub:yearly" ||
                    model.identifierId == "melbemex_sub:weekly"
            // A missing or non-numeric coin string gives 0, e.g. "120" gives 120 and "12a" gives
            // 0.
            val coinsToAdd: Int = coinsStr?.toIntOrNull() ?: 0

            if (isSubscription) {
                SubscriptionManager.checkAndSyncCoins(
                    context, "sub-packages", coinsToAdd,
                    { message -> PurchaseUpdateLambda(activity, customerInfo, model).invoke(message) },
                    { added -> PurchaseCountLambda(activity, customerInfo, model).invoke(added) },
                )
            } else {
                // Coin packages use the other tag and send the message to MultiActionLambda with
                // kind 0; the count callback is the same in both branches.
                SubscriptionManager.checkAndSyncCoins(
                    context, "sub-packages-coins", coinsToAdd,
                    { message -> MultiActionLambda(activity, 0).invoke(message) },
                    // MultiPurposeLambda(0, activity, customerInfo, model): its kind 0 posts the same success task as PurchaseCountLambda
                    { added -> PurchaseCountLambda(activity, customerInfo, model).invoke(added) },
                )
            }
            // Unit is returned because the function type demands a value.
            return Unit
        }
    }
}
