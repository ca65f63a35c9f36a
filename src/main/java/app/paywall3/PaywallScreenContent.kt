package app.paywall3

import androidx.compose.runtime.A1_2
import androidx.compose.runtime.L1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s0_2
import app.clickhandlers.PurchaseClickHandler
import app.dashboard.TrialConfigSupplier
import app.dispatch.BackPressFunction0
import app.dispatch.RestorePurchasesThunk
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallConfig
import app.inapp.models.PaywallProducts
import app.util.DebugLog
import app.util.OnboardingIntentHelper
import com.melbemex.shortvideos.maker.templates.editor.startups.ads.billings.paywalls.ai.weekly_dark_trial.InAppWeeklyDarkTrialActivity
import g.i_2

class PaywallScreenContent(val activity: InAppWeeklyDarkTrialActivity, val placement: String) : Function2<m_2, Int, Unit> {
    override fun invoke(p1: m_2, p2: Int) {
        val composer = p1
        val flags = p2
        val flagsMask = flags and 1
        val flagsAnd3 = (flags and 3) != 2
        if (composer.A(flagsMask, flagsAnd3)) {
            // The config state is created once and kept in its composer slot. Later recompositions
            // reuse it instead of calling TrialConfigSupplier again.
            var configState = composer.G()
            val emptySlot = m_2.a_2.a
            if (configState == emptySlot) {
                configState = A1_2.e(TrialConfigSupplier(2))
                composer.B(configState)
            }
            val config = configState as L1_2<PaywallConfig?>
            var openState = composer.G()
            if (openState == emptySlot) {
                openState = A1_2.h(false)
                composer.B(openState)
            }
            val isOpen = openState as s0_2<Boolean>
            val paywallType = this.activity.paywallType
            DebugLog.logPlain(paywallType + " --> mainPaywallConfig: " + config.value)
            val configValue = config.value
            val products = configValue?.products
            // A non-empty config product list replaces the shared PaywallProducts list. Otherwise
            // the defaults for this paywall type are filled in. This runs on every recomposition.
            if (configValue != null && products != null && !products.isEmpty()) {
                val globalProducts = PaywallProducts.products
                globalProducts.clear()
                val finalConfig = config.value!!
                globalProducts.addAll(finalConfig.products as Collection<InAppOptionModel>)
            } else {
                PaywallProducts.populateProducts(this.activity.paywallType)
            }
            val updatedProducts = PaywallProducts.products
            // The first product becomes the preselected extraState. An empty list finishes the
            // activity, but the rest of this body still runs.
            if (!updatedProducts.isEmpty()) {
                val firstProduct = updatedProducts.get(0)
                this.activity.extraState = firstProduct
                val iterator = updatedProducts.iterator()
                while (iterator.hasNext()) {
                    val model = iterator.next()
                    if (this.placement == "sub") {
                        model.applyAmount(model.amount)
                    } else {
                        model.applyAmount(model.amount)
                    }
                }
            } else {
                this.activity.finish()
            }
            val mainConfig = null
            val transitionConfig = config.value
            // With no config loaded yet, mainPaywall is null.
            val mainPaywall = if (transitionConfig != null) {
                val mainPaywall = transitionConfig.main
                mainPaywall
            } else {
                mainConfig
            }
            val openValue = isOpen.value
            val showAd = false
            // isOpen starts false, so showCoinsStr starts true.
            val showCoinsStr = !openValue
            val stage = OnboardingIntentHelper.getOnboardingStage(this.activity.fromSource)
            // Each handler is rebuilt when composer.I reports a changed activity; otherwise it is
            // reused from its slot. This keeps the callbacks stable across recompositions.
            val invalidatePredicate = composer.I(this.activity)
            var premiumHandler = composer.G()
            if (invalidatePredicate || premiumHandler == emptySlot) {
                premiumHandler = PremiumCrossedHandler(this.activity)
                composer.B(premiumHandler)
            }
            val premiumFunction = premiumHandler as Function1<Boolean, Unit>
            val invalidateRestore = composer.I(this.activity)
            var restoreHandler = composer.G()
            if (invalidateRestore || restoreHandler == emptySlot) {
                restoreHandler = RestorePurchasesThunk(this.activity, 3)
                composer.B(restoreHandler)
            }
            val restoreFunction = restoreHandler as Function0<Unit>
            val invalidatePurchase = composer.I(this.activity)
            var purchaseHandler = composer.G()
            if (invalidatePurchase || purchaseHandler == emptySlot) {
                purchaseHandler = PurchaseClickHandler(this.activity)
                composer.B(purchaseHandler)
            }
            val purchaseFunction = purchaseHandler as Function3<InAppOptionModel, Boolean, Boolean, Unit>
            InAppContent.InAppTopDark(mainPaywall, showCoinsStr, stage, premiumFunction, restoreFunction, purchaseFunction, composer, 0)
            val invalidateBack = composer.I(this.activity)
            var backHandler = composer.G()
            if (invalidateBack || backHandler == emptySlot) {
                backHandler = BackPressFunction0(this.activity, 4)
                composer.B(backHandler)
            }
            val backFunction = backHandler as Function0<Unit>
            i_2.a(0, 1, composer, backFunction, showAd)
            return
        } else {
            composer.k()
            return
        }
    }
}
