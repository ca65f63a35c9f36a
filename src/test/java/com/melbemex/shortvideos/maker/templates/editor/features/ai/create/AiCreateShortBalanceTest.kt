package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import androidx.test.core.app.ApplicationProvider
import app.coins.CoinManager
import com.melbemex.shortvideos.maker.templates.editor.AppDriver
import com.melbemex.shortvideos.maker.templates.editor.features.ai.paywalls.coins_pkgs.CoinsPackagesPaywallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** From the dashboard's AI tools: Generate on a balance short of the create sheet's price opens the coin packages and spends nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AiCreateShortBalanceTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before fun startBackend() = AppDriver.startBackend()
    @After fun stopBackend() { ShadowChoreographer.setPaused(false); AppDriver.stopBackend(); org.koin.core.context.stopKoin() }

    @Test
    fun aShortBalanceOpensTheCoinPackages() {
        val dashboard = AiCreateCoinsTest.openSheet(3, "Ai text image")
        assertTrue(AppDriver.type(dashboard, "A red fox running through a snowy forest"))
        assertTrue(AppDriver.tap(dashboard, "Generate"))
        AppDriver.settle(2000)
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast())
        assertEquals(CoinsPackagesPaywallActivity::class.java, AppDriver.follow(dashboard, 1).javaClass)
        assertEquals(3, CoinManager.getAvailableCoins(app))
    }
}
