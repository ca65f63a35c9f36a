package app.coins

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Spending coins never takes the balance below zero, and the check follows the balance. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CoinManagerTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun spendingMoreThanTheBalanceLeavesZero() {
        CoinManager.saveCoins(context, 3)
        CoinManager.consumeCoins(context, 5)
        assertEquals(0, CoinManager.getAvailableCoins(context))
        assertEquals(0, CoinManager.coinsState.intValue)
        assertFalse(CoinManager.hasRequiredCoins(context, 1))
    }
}
