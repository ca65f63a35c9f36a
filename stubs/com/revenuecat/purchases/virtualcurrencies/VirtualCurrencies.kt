// Stand-in for RevenueCat's virtual currencies (see com/revenuecat/purchases/Purchases.kt).
package com.revenuecat.purchases.virtualcurrencies

class VirtualCurrency(val code: String, val name: String, val balance: Int)

class VirtualCurrencies(val all: Map<String, VirtualCurrency>) {
    operator fun get(code: String) = all[code]
}
