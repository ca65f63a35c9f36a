package app.paywall3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

class LazyPaywallItems(val textColor: Long) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val scope = p1
        val arg1 = textColor
        // Two items go to the list in order: the colored text block first, then the shared spacer.
        val lambda = composableLambdaInstance(813331377, true, PaywallItemContent(arg1))
        @Suppress("UNCHECKED_CAST")
        scope.item(content = lambda as @Composable LazyItemScope.() -> Unit)
        val spacerLambda = PaywallContentHolder.spacerContent
        @Suppress("UNCHECKED_CAST")
        scope.item(content = spacerLambda as @Composable LazyItemScope.() -> Unit)
    }
}
