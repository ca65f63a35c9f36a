package app.dispatch

import androidx.compose.foundation.lazy.LazyListScope
import app.ui3.ComposableSingletons

// Kind 0 was an ad SDK's own lambda, merged in by the shrinker; it stays out. Kind 1 fills the weekly
// (zipo) paywall's plan list.
class LazyColumnBuilder(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            else -> {
                val scope = arg as LazyListScope
                // Exactly two items are added, in this order; swapping the calls reorders the
                // list.
                scope.item(content = ComposableSingletons.planItemLambda)
                scope.item(content = ComposableSingletons.planListLambda)
                Unit
            }
        }
    }
}
