package app.paywall.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance

class ColorListContent(
    val color: Long,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(LazyListScope: LazyListScope) {
        // Wrapped anew on each call because it captures color.
        val lambda = composableLambdaInstance(-1453127888, true, ColoredItemContent(color))
        // Handed on through plain lambdas: a cast of the ComposableLambda to the item's function
        // type fails at run time (Kotlin's arity check sees it as a two-argument function).
        LazyListScope.item { lambda.invoke(this, currentComposer, 0) }
        LazyListScope.item { ItemsSingletons.invoke(this, currentComposer, 0) }
    }
}
