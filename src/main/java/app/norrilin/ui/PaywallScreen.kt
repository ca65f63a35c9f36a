/*
 * Composable paywall that fills the product list, preselects the first product and renders
 * `OthersUIStateScreen` with callbacks from `PaywallCallbacks`. Products come from the remote
 * `AiCoinsConfigProvider` config when it lists any, otherwise from `populateProducts` for the
 * activity's paywall type. Both paths write into the shared `PaywallProducts.products` list that
 * `PurchaseActions` later indexes into.
 */
package app.norrilin.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.inapp.models.PaywallConfig
import app.inapp.models.PaywallProducts
import app.util.DebugLog
import paywall.coins.OthersUIStateScreen
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.only_coins.NorriLinActivity

@Composable
fun PaywallScreen(
    activity: NorriLinActivity,
    entryPoint: String
) {
    val remoteConfig = remember { derivedStateOf { AiCoinsConfigProvider().invoke() as PaywallConfig? } }
    DebugLog.logPlain("${activity.paywallType} --> mainPaywallConfig: ${remoteConfig.value}")

    // Populate products
    if (remoteConfig.value?.products != null && remoteConfig.value?.products?.isNotEmpty() == true) {
        // The list is cleared first so that each recomposition replaces the products instead of
        // appending duplicates.
        PaywallProducts.products.clear()
        PaywallProducts.products.addAll(remoteConfig.value!!.products)
    } else {
        PaywallProducts.populateProducts(activity.paywallType)
    }

    if (PaywallProducts.products.isNotEmpty()) {
        activity.selectedSubscription = PaywallProducts.products[0]
        PaywallProducts.products.forEach { product ->
            if (entryPoint == "sub") {
                product.amount = product.amount
            } else {
                product.amount = product.amount
            }
        }
    } else {
        // With no products the activity is finished, because the selection callback would have
        // nothing to index into.
        activity.finish()
    }

    val closePaywall = remember(activity) { PaywallCallbacks.closePaywall(activity) }
    OthersUIStateScreen(
        itemInfo = remoteConfig.value?.main,
        onCancel = { closePaywall(it as Boolean) },
        onRestore = remember(activity) { PaywallCallbacks.onContinueClick(activity) },
        onSelectionOrContinue = remember(activity) { PaywallCallbacks.onCoinsSubscribed(activity) },
    )

    // Intercepts the system back press while the paywall is shown
    BackHandler {}
}
