// Part of the RevenueCat stand-in (see Purchases.kt): the products the stand-in store lists.
// Each product is a plain subscription with one base plan (named like the product); a product with
// an offer carries it as "basePlan:offer" with a cheaper first phase. Besides "default", the
// offerings carry the identifiers the paywalls read their products under, with the products the
// paywall variants name and a title each in the offering's metadata; the coin paywall's offering
// also lists one-time coin packs and the coins each grants, and the coins-only paywall's lists them alone. A test may replace the offerings
// before the app asks for them.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.SubscriptionOptions

object StandInCatalogue {
    private fun price(micros: Long) = Price("$" + "%.2f".format(micros / 1_000_000.0), micros, "USD")

    private fun subscription(id: String, title: String, period: String, micros: Long, introMicros: Long? = null, offerId: String? = null): StoreProduct {
        val base = SubscriptionOption(id, listOf(PricingPhase(Period(period), price(micros))), isBasePlan = true)
        val options = mutableListOf(base)
        if (introMicros != null && offerId != null) {
            options += SubscriptionOption(
                "$id:$offerId",
                listOf(PricingPhase(Period(period), price(introMicros)), PricingPhase(Period(period), price(micros))),
                isBasePlan = false,
            )
        }
        return StoreProduct(id, title, title, price(micros), Period(period), SubscriptionOptions(options))
    }

    var offerings: List<Offering> = listOf(
        Offering(
            "default", "Subscriptions", emptyMap(),
            listOf(
                Package("\$rc_weekly", subscription("weekly", "Weekly", "P1W", 4_990_000)),
                Package("\$rc_annual", subscription("yearly", "Yearly", "P1Y", 39_990_000)),
                Package("weekly_offer", subscription("weeklyoffer", "Weekly offer", "P1W", 4_990_000, 1_990_000, "weeklyofferupfront")),
            ),
        ),
        paywallOffering("android_weekly_uniquie_trial", weeklyTrial()),
        paywallOffering("android_weekly_trial", yearly(), weeklyTrial()),
        paywallOffering("android_weekly_access", weeklyTrial()),
        paywallOffering("android_yearly_trial", subscription("yearlytrail", "Yearly", "P1Y", 39_990_000, 0, "yearlytrailoffer") to "yearlytrailoffer", weekly()),
        paywallOffering("android_intro", yearly(), weekly()),
        coinsOffering(
            "andriod_aicoins_pkgs", yearly().first to "300", weekly().first to "150", coinPack(40, 1_990_000) to "40",
            coinPack(250, 9_990_000) to "250", coinPack(600, 19_990_000) to "600", coinPack(1400, 39_990_000) to "1400",
        ),
        coinsOffering(
            "android_aicoins_only", coinPack(40, 1_990_000) to "40", coinPack(250, 9_990_000) to "250",
            coinPack(600, 19_990_000) to "600", coinPack(1400, 39_990_000) to "1400",
        ),
    )

    /** The coins of the "TAIC" virtual currency that buying [productId] grants: a coin pack's count, else none. */
    fun coinsGranted(productId: String): Int = productId.removeSuffix("_coins").takeIf { productId.endsWith("_coins") }?.toIntOrNull() ?: 0

    /** A one-time product: a pack of coins. */
    private fun coinPack(coins: Int, micros: Long) = StoreProduct("${coins}_coins", "$coins coins", "$coins coins", price(micros), null, null)

    /** The coin paywall's offering: each product with its title and the coins it grants, in package order. */
    private fun coinsOffering(id: String, vararg products: Pair<StoreProduct, String>) = Offering(
        id, id,
        mapOf("products" to products.map { (p, coins) -> mapOf("title" to p.title, "coins" to coins) }),
        products.map { (p, _) -> Package(p.id, p) },
    )

    private fun weekly() = subscription("weekly", "Weekly", "P1W", 4_990_000) to ""
    private fun yearly() = subscription("yearly", "Yearly", "P1Y", 39_990_000) to ""
    private fun weeklyTrial() = subscription("weeklytrailbase", "Weekly", "P1W", 4_990_000, 0, "weeklytrailoffernew") to "weeklytrailoffernew"

    /** An offering whose metadata lists each product's title and offer, in package order. */
    private fun paywallOffering(id: String, vararg products: Pair<StoreProduct, String>) = Offering(
        id, id,
        mapOf("products" to products.map { (p, offer) -> mapOf("title" to p.title, "offerId" to offer) }),
        products.map { (p, _) -> Package(p.id, p) },
    )
}
