// Stand-in for RevenueCat's store product models (see com/revenuecat/purchases/Purchases.kt).
package com.revenuecat.purchases.models

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class Period(val iso8601: String)

class PricingPhase(val billingPeriod: Period, val price: Price)

class SubscriptionOption(
    val id: String,
    val pricingPhases: List<PricingPhase>,
    val isBasePlan: Boolean,
) {
    val introPhase: PricingPhase? get() = if (pricingPhases.size > 1) pricingPhases.first() else null
}

class SubscriptionOptions(private val options: List<SubscriptionOption>) : List<SubscriptionOption> by options {
    val basePlan: SubscriptionOption? get() = options.firstOrNull { it.isBasePlan }
    val introOffer: SubscriptionOption? get() = options.firstOrNull { !it.isBasePlan && it.introPhase != null }
    /**
     * Takes the first non-base option that has more than one phase, whether free or not;
     * RevenueCat's defaultOffer instead compares the offers by free trial length and intro price.
     */
    val defaultOffer: SubscriptionOption? get() = introOffer ?: basePlan
}

class StoreProduct(
    val id: String,
    val title: String,
    val description: String,
    val price: Price,
    val period: Period?,
    val subscriptionOptions: SubscriptionOptions?,
) {
    val defaultOption: SubscriptionOption? get() = subscriptionOptions?.defaultOffer
}

class StoreTransaction(val orderId: String?, val productIds: List<String>, val purchaseTime: Long)
