package app.paywall3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance

class LazyPaywallItems(val textColor: Long) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val scope = p1
        val arg1 = textColor
        // Two items go to the list in order: the colored text block first, then the shared spacer.
        val lambda = composableLambdaInstance(813331377, true, PaywallItemContent(arg1))
        // Plain lambdas: a cast of the ComposableLambda to the item's function type fails at run time.
        scope.item { lambda.invoke(this, currentComposer, 0) }
        val spacerLambda = PaywallContentHolder.spacerContent
        scope.item { spacerLambda.invoke(this, currentComposer, 0) }
    }
}
