package app.dispatch

import of.f_2
import yads.fx2
import yads.md5
import yads.mr2

/**
 * Kinds above 1 set c to true on p1 in place and return Unit.
 */
class SwitchJsonConfig(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> fx2.a(p1 as f_2)
            1 -> mr2.a(p1 as md5)
            else -> {
                (p1 as f_2).c = true
                Unit
            }
        }
    }
}
