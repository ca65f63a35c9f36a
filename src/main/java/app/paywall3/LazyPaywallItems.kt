package app.paywall3

import L.H_2
import r0.v_2

class LazyPaywallItems(val textColor: Long) : Function1<H_2, Unit> {
    override fun invoke(p1: H_2) {
        val scope = p1
        val arg1 = textColor
        // Two contents go to H_2.h in order: the colored text block first, then the shared spacer.
        val lambda = v_2(813331377, PaywallItemContent(arg1), true)
        H_2.h(scope, lambda, 3)
        val spacerLambda = PaywallContentHolder.spacerContent
        H_2.h(scope, spacerLambda, 3)
    }
}
