package app.paywall7

import app.dispatch.DispatchAction5
import app.dispatch.SwitchTrialSupplier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import app.providers.AppValueSupplier
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.trials.yearly.InAppYearlyTrialActivity
import app.functions.ComposeButton
import app.util.DebugLog
import app.inapp.models.PaywallConfig
import app.inapp.models.PaywallProducts
import app.editor.panel.ButtonClickAction

/**
 * Composable content for the yearly trial paywall. Everything in invoke runs again on every
 * recomposition, including the changes to the shared product list.
 */
internal class PaywallScreenLambda(
    val activity: InAppYearlyTrialActivity,
    val source: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 3 != 2 || !composer.skipping)) {
            var rememberedValue = composer.rememberedValue()
            if (rememberedValue == Composer.Empty) {
                // Created only when nothing is stored yet, so the same config state object is
                // reused across recompositions.
                rememberedValue = SnapshotStateKt.e(AppValueSupplier(3))
                composer.updateRememberedValue(rememberedValue)
            }
            val mutableStateOf = rememberedValue as State<PaywallConfig?>
            var rememberedValue2 = composer.rememberedValue()
            if (rememberedValue2 == Composer.Empty) {
                rememberedValue2 = SnapshotStateKt.h(false)
                composer.updateRememberedValue(rememberedValue2)
            }
            val mutableStateOf2 = rememberedValue2 as MutableState<Boolean>
            DebugLog.error(activity.paywallType + " --> mainPaywallConfig: " + mutableStateOf.value)
            // With no config, a null product list or an empty one, the default products for this
            // paywall type are loaded. Otherwise the shared list is replaced with exactly the
            // config's products.
            if (mutableStateOf.value == null || mutableStateOf.value!!.products == null || mutableStateOf.value!!.products!!.isEmpty()
            ) {
                PaywallProducts.populateProducts(activity.paywallType)
            } else {
                PaywallProducts.products.clear()
                PaywallProducts.products.addAll(mutableStateOf.value!!.products!!)
            }
            val products = PaywallProducts.products

            if (!products.isEmpty()) {
                // The first product becomes selected each time this body runs. If there are no
                // products, the activity is closed.
                activity.selectedSubscription = products[0]
                for (product in products) {
                    if (source == "sub") {
                        product.updatePrice(product.price)
                    } else {
                        product.updatePrice(product.price)
                    }
                }
            } else {
                activity.finish()
            }

            val paywallConfig: PaywallConfig? = mutableStateOf.value
            val mainConfig = if (paywallConfig != null) paywallConfig.main else null
            // The stored flag starts as false, so the screen starts enabled.
            val enabled = !mutableStateOf2.value
            val activityChanged = composer.changedInstance(activity)
            var rememberedValue3 = composer.rememberedValue()
            // Rebuilt when the activity check returns true or nothing is stored yet. Otherwise the
            // same callback instance is handed to PaywallScreen.content.
            if (activityChanged || rememberedValue3 == Composer.Empty) {
                rememberedValue3 = ButtonClickAction(activity, 3)
                composer.updateRememberedValue(rememberedValue3)
            }
            val activityChanged2 = composer.changedInstance(activity)
            var rememberedValue4 = composer.rememberedValue()
            if (activityChanged2 || rememberedValue4 == Composer.Empty) {
                rememberedValue4 = DispatchAction5(activity, 2)
                composer.updateRememberedValue(rememberedValue4)
            }
            val activityChanged3 = composer.changedInstance(activity)
            var rememberedValue5 = composer.rememberedValue()
            if (activityChanged3 || rememberedValue5 == Composer.Empty) {
                rememberedValue5 = PurchaseSelectionHandler(activity)
                composer.updateRememberedValue(rememberedValue5)
            }
            // The third callback is the PurchaseSelectionHandler, which takes (purchase, index,
            // useDefaultOffer).
            PaywallScreen.content(
                mainConfig,
                enabled,
                rememberedValue3 as Function1<Boolean?, Unit>?,
                rememberedValue4 as Function0<Unit>?,
                rememberedValue5 as Function3<Boolean, Int?, Boolean, Unit>?,
                composer,
                0
            )

            var rememberedValue6 = composer.rememberedValue()
            if (rememberedValue6 == Composer.Empty) {
                rememberedValue6 = SwitchTrialSupplier(2)
                composer.updateRememberedValue(rememberedValue6)
            }
            ComposeButton.handle(48, 1, composer,  rememberedValue6 as Function0<Unit>?, false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
