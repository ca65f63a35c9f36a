package app.dispatch

import L.H_2
import androidx.compose.runtime.q0_2
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallProducts
import paywall.coins.CoinsPackageAt
import paywall.coins.CoinsPackageOtherAt
import paywall.coins.CoinsPackageOtherItem
import paywall.coins.CoinsPackageTopItem
import paywall.coins.PaywallLambdas
import r0.v_2
import yads.ck3
import yads.u73

class LazyListBuilder(
    val opCall: Any?,
    val function: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (function) {
            0 -> return u73.a(opCall as u73, p1 as ck3)
            else -> {
                val selIndex = opCall as q0_2
                val lz = p1 as H_2
                // The list is read on every invocation. An empty list yields the two headers with
                // no items.
                val packages: ArrayList<InAppOptionModel> = PaywallProducts.packages

                H_2.h(lz, PaywallLambdas.topHeader, 3)
                // Both sections use the whole list and share one selection state, so selecting in
                // either section updates both.
                lz.c(
                    packages.size,
                    null,
                    CoinsPackageAt(packages, 0),
                    v_2(2039820996, CoinsPackageTopItem(packages, selIndex), true)
                )

                H_2.h(lz, PaywallLambdas.otherHeader, 3)
                lz.c(
                    packages.size,
                    null,
                    CoinsPackageOtherAt(packages),
                    v_2(2039820996, CoinsPackageOtherItem(packages, selIndex), true)
                )
                return Unit
            }
        }
    }
}
