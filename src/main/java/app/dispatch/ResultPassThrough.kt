package app.dispatch

import app.providers.ClipEditingTabs
import yads.ht2
import yads.wt2

/**
 * Callback that holds several merged bodies; [kind] selects which one runs.
 */
class ResultPassThrough : Function1<Any?, Any?> {
    /**
     * kind is always 0, so invoke always takes the wt2.a branch.
     */
    @JvmField val kind: Int = 0

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> wt2.a(p1 as ht2)
            else -> p1 as ClipEditingTabs
        }
    }
}
