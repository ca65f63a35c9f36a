package com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.coins.CoinManager
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.AiGenerateClickAction
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.AiTemplateActivity
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The coin paywall that the AI template's generate button opens on a short balance lists
 * the store's coin packs; buying one adds its coins (only when this test's own call lets the
 * stand-in store complete it), an unpaid purchase changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CoinsPackagesPaywallTest {
    @Before fun startBackend() = AppDriver.startBackend()

    @After fun stopBackend() {
        Purchases.approvesPurchases = false
        AppDriver.stopBackend()
        org.koin.core.context.stopKoin()
    }

    /** Generate on the AI template screen with [coins] coins for a 10-coin template: the paywall opens. */
    private fun buyFortyCoins(coins: Int): Activity {
        val screen = AppDriver.start(Intent(Intent.ACTION_MAIN).setClassName(
            "com.melbemex.shortvideos.maker.templates.editor", AiTemplateActivity::class.java.name))
        AppDriver.settle(1000)
        Remotes.aiGenerationMode = 0
        Remotes.aiLoadTemplate = "G" // the remote setting that names the coin packages paywall
        CoinManager.saveCoins(screen, coins)
        AiGenerateClickAction(false, {}, screen, "10", mutableStateOf(false), 0, listOf(Unit), MainScope(),
            mutableStateOf(true), mutableStateOf(true), mutableIntStateOf(-1), LazyListState()).invoke()
        val paywall = AppDriver.follow(screen)
        assertEquals(CoinsPackagesPaywallActivity::class.java, paywall.javaClass)

        assertTrue(AppDriver.tap(paywall, "View all plans"))
        AppDriver.settle(2000)
        val texts = AppDriver.texts(paywall)
        assertTrue(texts.joinToString(), texts.any { "$1.99" in it && "Get 40 coins" in it })
        assertTrue(AppDriver.tap(paywall, "Get 40 coins"))
        AppDriver.settle(1000)
        assertTrue(AppDriver.tap(paywall, "Continue"))
        AppDriver.settle()
        return paywall
    }

    @Test
    fun boughtCoinPackAddsItsCoinsAndClosesThePaywall() {
        Purchases.approvesPurchases = true
        val paywall = buyFortyCoins(0)
        assertEquals(40, CoinManager.getAvailableCoins(paywall))
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun unpaidPurchaseLeavesBalanceAndPaywall() {
        val paywall = buyFortyCoins(5)
        assertEquals(5, CoinManager.getAvailableCoins(paywall))
        assertFalse(paywall.isFinishing)
    }
}
