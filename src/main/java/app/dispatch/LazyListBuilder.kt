package app.dispatch

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallProducts
import paywall.coins.CaptionItem
import paywall.coins.CoinsPackageOtherItem
import paywall.coins.KindedCallback
// import paywall.coins.PaywallLambdas (waits for the list's two section headers: not in the tree yet)
// import yads.ck3 (waits for the ad SDK: not in the build yet)
// import yads.u73

class LazyListBuilder(
    val opCall: Any?,
    val function: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (function) {
            // 0 -> return u73.a(opCall as u73, p1 as ck3) (waits for the ad SDK: not in the build yet)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            else -> {
                val selIndex = opCall as MutableIntState
                val lz = p1 as LazyListScope
                // The list is read on every invocation. An empty list yields the two headers with
                // no items.
                val packages: ArrayList<InAppOptionModel> = PaywallProducts.products

                // H_2.h(lz, PaywallLambdas.topHeader, 3) (waits for PaywallLambdas: not in the tree yet)
                // Both sections use the whole list and share one selection state, so selecting in
                // either section updates both.
                val topItem = CaptionItem(packages, selIndex)
                lz.items(packages.size, null, KindedCallback(packages, 0)) { index -> topItem(this, index) }

                // H_2.h(lz, PaywallLambdas.otherHeader, 3) (waits for PaywallLambdas: not in the tree yet)
                val otherItem = CoinsPackageOtherItem(packages, selIndex)
                lz.items(packages.size, null, KindedCallback(packages, 0)) { index -> otherItem(this, index) }
                return Unit
            }
        }
    }
}
