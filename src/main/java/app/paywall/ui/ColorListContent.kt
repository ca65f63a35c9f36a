package app.paywall.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

class ColorListContent(
    val color: Long,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(LazyListScope: LazyListScope) {
        // Wrapped anew on each call because it captures color.
        val lambda = composableLambdaInstance(-1453127888, true, ColoredItemContent(color))
        @Suppress("UNCHECKED_CAST")
        LazyListScope.item(content = lambda as @Composable LazyItemScope.() -> Unit)
        @Suppress("UNCHECKED_CAST")
        LazyListScope.item(content = ItemsSingletons as @Composable LazyItemScope.() -> Unit)
    }
}
