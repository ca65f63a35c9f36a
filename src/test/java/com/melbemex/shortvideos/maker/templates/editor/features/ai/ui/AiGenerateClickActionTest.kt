package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.coins.CoinManager
import app.purchase.SubscriptionManager
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The AI template's generate button checks the coin balance before it goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AiGenerateClickActionTest {
    private lateinit var screen: Activity
    private var proceeded = false
    private val dialogShown = mutableStateOf(false)
    private val loading = mutableStateOf(true)

    @Before fun openAiTemplate() {
        AppDriver.startBackend()
        screen = AppDriver.start(Intent(Intent.ACTION_MAIN).setClassName(
            "com.melbemex.shortvideos.maker.templates.editor", AiTemplateActivity::class.java.name))
        SubscriptionManager.initPurchases()
        Remotes.aiLoadTemplate = "G"
        Remotes.aiGenerationMode = 0
    }

    @After fun stopBackend() { AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    /** The click with every slot filled and a template costing [coins]. */
    private fun generateClick(coins: String) = AiGenerateClickAction(
        false, { proceeded = true }, screen, coins, dialogShown, 0, listOf(Unit), MainScope(),
        loading, mutableStateOf(true), mutableIntStateOf(-1), LazyListState()
    ).invoke()

    @Test
    fun shortBalanceOpensTheCoinPaywallInsteadOfGenerating() {
        CoinManager.saveCoins(screen, 5)
        generateClick("10")
        assertFalse(proceeded)
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(CoinsPackagesPaywallActivity::class.java.name, started.component!!.className)
        assertEquals("ai_load_template", started.getStringExtra("from"))
        assertEquals(5, CoinManager.getAvailableCoins(screen))
    }

    @Test
    fun grantedCoinsLetGenerationGoOn() {
        CoinManager.saveCoins(screen, 10)
        generateClick("10")
        assertTrue(proceeded)
        assertFalse(loading.value)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun shortBalanceOutsideCoinModeOffersTheRewardDialog() {
        Remotes.aiGenerationMode = 1
        generateClick("10")
        assertFalse(proceeded)
        assertTrue(dialogShown.value)
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
