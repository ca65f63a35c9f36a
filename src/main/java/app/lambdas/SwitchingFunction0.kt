package app.lambdas

import kotlin.jvm.internal.K_2
import yads.q05
import yads.ul2

// Shared implementation of several no-argument callbacks, selected by kind
class SwitchingFunction0(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * The target must have the type cast for its kind, or a ClassCastException is thrown.
     */
    override fun invoke(): Any? {
        return when (this.kind) {
            // Kind 0 reports false to the callback and returns Unit.
            0 -> { (this.target as (Boolean) -> Unit)(false); Unit }
            1 -> q05.a(this.target as q05)
            else -> ul2.b(this.target as K_2)
        }
    }
}
