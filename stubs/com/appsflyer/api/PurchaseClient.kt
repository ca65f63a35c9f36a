// Stand-in for AppsFlyer's purchase connector, which no registry here serves: it records its
// settings and whether observing started; it reads no purchases.
package com.appsflyer.api

import android.content.Context

enum class Store { GOOGLE }

class PurchaseClient private constructor(val store: Store, val logSubscriptions: Boolean, val autoLogInApps: Boolean) {
    var observing = false
        private set

    fun startObservingTransactions() { observing = true }

    class Builder(private val context: Context, private val store: Store) {
        private var subs = false
        private var inApps = false
        fun logSubscriptions(value: Boolean) = apply { subs = value }
        fun autoLogInApps(value: Boolean) = apply { inApps = value }
        fun build() = PurchaseClient(store, subs, inApps)
    }
}
