/*
 * Draws the paywall screen inside a composition: it settles the product list, preselects a
 * product, builds the click handlers and then composes InAppContent followed by a back handler.
 * Products come from the remembered config when it lists any, otherwise from
 * PaywallProducts.populateProducts for the activity's paywallType; either way the shared
 * PaywallProducts.products list is filled before it is read. Remembered values are taken slot by
 * slot in a fixed order (config, open flag, then the premium, restore, purchase and back
 * handlers), so adding, removing or moving one remember step shifts every later slot.
 */
package app.paywall3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.clickhandlers.PurchaseClickHandler
import app.paywall.ui.OfferingProvider
import app.dispatch.BackPressFunction0
import app.dispatch.RestorePurchasesThunk
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallConfig
import app.inapp.models.PaywallProducts
import app.util.DebugLog
import app.util.OnboardingIntentHelper
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity
import androidx.activity.compose.BackHandler

class PaywallScreenContent(val activity: InAppWeeklyDarkTrialActivity, val placement: String) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        val flags = p2
        val flagsMask = flags and 1
        val flagsAnd3 = (flags and 3) != 2
        // The body is skipped only when the low two bits of flags equal 2 and the composer is
        // skipping; e.g. flags 2 then keep the previous output, while 0, 1 or 3 always recompose.
        if ((flagsAnd3 || !composer.skipping)) {
            // The config state is created once and kept in its composer slot. Later recompositions
            // reuse it instead of reading the cached config again.
            var configState = composer.rememberedValue()
            val emptySlot = Composer.Empty
            if (configState == emptySlot) {
                // derivedStateOf computes the value through OfferingProvider and records any state
                // read there, so a change in that state updates config.value and, because
                // config.value is read below, recomposes this body.
                configState = derivedStateOf(OfferingProvider() as () -> PaywallConfig?)
                composer.updateRememberedValue(configState)
            }
            val config = configState as State<PaywallConfig?>
            var openState = composer.rememberedValue()
            if (openState == emptySlot) {
                openState = mutableStateOf(false)
                composer.updateRememberedValue(openState)
            }
            val isOpen = openState as MutableState<Boolean>
            val paywallType = this.activity.paywallType
            DebugLog.logPlain(paywallType + " --> mainPaywallConfig: " + config.value)
            val configValue = config.value
            val products = configValue?.products
            // A config with a non-empty product list wins; a null config, null products or an
            // empty list fall back to the products chosen by paywallType.
            if (configValue != null && products != null && !products.isEmpty()) {
                val globalProducts = PaywallProducts.products
                // Clearing first keeps a recomposition from appending the config's products a
                // second time.
                globalProducts.clear()
                val finalConfig = config.value!!
                globalProducts.addAll(finalConfig.products as Collection<InAppOptionModel>)
            } else {
                PaywallProducts.populateProducts(this.activity.paywallType)
            }
            val updatedProducts = PaywallProducts.products
            // The first product becomes the preselected selectedSubscription. An empty list finishes the
            // activity, but the rest of this body still runs.
            if (!updatedProducts.isEmpty()) {
                val firstProduct = updatedProducts.get(0)
                this.activity.selectedSubscription = firstProduct
                val iterator = updatedProducts.iterator()
                while (iterator.hasNext()) {
                    val model = iterator.next()
                    if (this.placement == "sub") {
                        model.updateAmount(model.amount)
                    } else {
                        model.updateAmount(model.amount)
                    }
                }
            } else {
                this.activity.finish()
            }
            val mainConfig = null
            val transitionConfig = config.value
            // mainPaywall stays null while the config has no value, and that null goes on to
            // InAppContent.
            val mainPaywall = if (transitionConfig != null) {
                val mainPaywall = transitionConfig.main
                mainPaywall
            } else {
                mainConfig
            }
            val openValue = isOpen.value
            val showAd = false
            // openState starts false and is passed to no call here, so showCoinsStr is true in
            // this body.
            val showCoinsStr = !openValue
            val stage = OnboardingIntentHelper.getOnboardingStage(this.activity.fromSource)
            // changedInstance is true when the activity differs from the one seen in the last
            // composition; each handler is then rebuilt for the new activity rather than reused,
            // so no remembered handler keeps an older activity.
            val invalidatePredicate = composer.changedInstance(this.activity)
            var premiumHandler = composer.rememberedValue()
            if (invalidatePredicate || premiumHandler == emptySlot) {
                premiumHandler = PremiumCrossedHandler(this.activity)
                composer.updateRememberedValue(premiumHandler)
            }
            val premiumFunction = premiumHandler as Function1<Boolean, Unit>
            val invalidateRestore = composer.changedInstance(this.activity)
            var restoreHandler = composer.rememberedValue()
            if (invalidateRestore || restoreHandler == emptySlot) {
                restoreHandler = RestorePurchasesThunk(this.activity, 3)
                composer.updateRememberedValue(restoreHandler)
            }
            val restoreFunction = restoreHandler as Function0<Unit>
            val invalidatePurchase = composer.changedInstance(this.activity)
            var purchaseHandler = composer.rememberedValue()
            if (invalidatePurchase || purchaseHandler == emptySlot) {
                purchaseHandler = PurchaseClickHandler(this.activity)
                composer.updateRememberedValue(purchaseHandler)
            }
            val purchaseFunction = purchaseHandler as Function3<Boolean, Int, Boolean, Unit>
            val screen: @Composable () -> Unit = {
                InAppContent(mainPaywall, showCoinsStr, stage, premiumFunction, restoreFunction, purchaseFunction)
            }
            @Suppress("UNCHECKED_CAST")
            (screen as (Composer, Int) -> Unit)(composer, 0)
            // The back handler is registered after the screen, each composed with changed flags 0.
            val invalidateBack = composer.changedInstance(this.activity)
            var backHandler = composer.rememberedValue()
            if (invalidateBack || backHandler == emptySlot) {
                backHandler = BackPressFunction0(this.activity, 4)
                composer.updateRememberedValue(backHandler)
            }
            val backFunction = backHandler as Function0<Unit>
            val back: @Composable () -> Unit = { BackHandler(onBack = backFunction) }
            @Suppress("UNCHECKED_CAST")
            (back as (Composer, Int) -> Unit)(composer, 0)
            return
        } else {
            composer.skipToGroupEnd()
            return
        }
    }
}
