// Part of the RevenueCat stand-in (see Purchases.kt): the products the stand-in store lists.
// Each product is a plain subscription with one base plan; the weekly offer product carries an
// intro offer. A test may replace the offerings before the app asks for them.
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
        val base = SubscriptionOption("$id:$id", listOf(PricingPhase(Period(period), price(micros))), isBasePlan = true)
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
    )
}
