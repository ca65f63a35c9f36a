package app.paywall.ui

import L.H_2
import r0.v_2

class ColorListContent(
    val color: Long,
) : Function1<H_2, Unit> {
    override operator fun invoke(LazyListScope: H_2) {
        // Wrapped anew on each call because it captures color.
        val lambda =  v_2(-1453127888, ColoredItemContent(color), true)
        H_2.h(LazyListScope, lambda, 3)
        H_2.h(LazyListScope, ItemsSingletons, 3)
    }
}
