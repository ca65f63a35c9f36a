/*
 * Passes the subscription manager hand-built customer info and offerings, then checks what it
 * stores: the billing capability in preferences, the analytics subscription status, and the parsed
 * offering in its cache. Setup clears the static capability state and the cache before each test,
 * because both are shared by every test in the process.
 */
package app.purchase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import analytics.events.AnalyticsCore
import app.dispatch.OfferingsParser
import app.inapp.models.BillingCapability
import app.prefs.billingCapability
import app.prefs.getBillingCapability
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.SubscriptionOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SubscriptionManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun clearCapability() {
        // Without this reset, one test's premium result would be read by the next.
        BillingCapability.capabilityState.value = null
        SubscriptionManager.cache.clear()
    }

    @Test
    fun withoutEntitlementsEverythingStaysLocked() {
        // A customer with no entitlements at all.
        SubscriptionManager.applyEntitlements("test", CustomerInfo("user"))

        val capability = context.getBillingCapability()
        assertFalse(capability.isPremium())
        assertFalse(context.billingCapability.allowNonPremiumFeatures)
        assertEquals("unpaid", AnalyticsCore.subscriptionStatus)
    }

    @Test
    fun anActiveEntitlementUnlocksThePlanItNames() {
        // An active entitlement called "pro" whose product id is "weekly"; the test expects that
        // product id to become the stored plan.
        val entitlement = EntitlementInfo("pro", "weekly", true, true, Date(), null)
        val info = CustomerInfo("user", EntitlementInfos(mapOf("pro" to entitlement)), setOf("weekly"))

        SubscriptionManager.applyEntitlements("test", info)

        val capability = context.getBillingCapability()
        assertTrue(capability.isPremium())
        assertEquals("weekly", capability.plan)
        assertTrue(context.billingCapability.allowNonPremiumFeatures)
        assertEquals("paid", AnalyticsCore.subscriptionStatus)
    }

    @Test
    fun offeringsAreCachedWithStorePricesAndTrialFlag() {
        // Price takes the display text, the amount in micros and the currency, so 39_990_000
        // micros is 39.99 USD, shown as "$39.99".
        fun price(micros: Long, text: String) = Price(text, micros, "USD")
        val base = SubscriptionOption("yearlytrail", listOf(PricingPhase(Period("P1Y"), price(39_990_000, "$39.99"))), isBasePlan = true)
        // The trial option's id is the base plan id, a colon and the offer id. Its first phase is
        // a free three-day period (ISO P3D), and the yearly price follows it.
        val trial = SubscriptionOption(
            "yearlytrail:yearlytrailoffer",
            listOf(PricingPhase(Period("P3D"), price(0, "Free")), PricingPhase(Period("P1Y"), price(39_990_000, "$39.99"))),
            isBasePlan = false,
        )
        val product = StoreProduct("yearly", "Yearly", "", price(39_990_000, "$39.99"), Period("P1Y"), SubscriptionOptions(listOf(base, trial)))
        // The products entry names the same offer id that follows the colon in the trial option's
        // id.
        val metadata = mapOf(
            "main" to mapOf("cancel_text" to "Not now", "is_cancel_text" to true),
            "products" to listOf(mapOf("offerId" to "yearlytrailoffer", "coins" to "100")),
        )
        val offering = Offering("android_intro", "", metadata, listOf(Package("\$rc_annual", product)))

        // The parser is called directly on the offerings, and its result is read back from
        // SubscriptionManager.cache under the offering id.
        OfferingsParser(2)(Offerings(offering, mapOf("android_intro" to offering)))

        val config = SubscriptionManager.cache["android_intro"]!!
        val model = config.products.single()
        assertEquals("yearly", model.identifierId)
        assertEquals("$39.99", model.amount)
        // The old price is the intro phase's price when the store has an intro offer.
        assertEquals("Free", model.offersAmount)
        assertEquals("Not now", config.mainConfig!!.cancelText)
        // A trial is expected because the product carries a non-base option whose first phase is
        // free.
        assertTrue(config.mainConfig!!.isSomeTrialAvailable)
    }
}
