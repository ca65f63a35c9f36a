/*
 * Kind 0 forwards to dm2.a; any other kind returns whether p1's field a equals first.
 */
package app.dispatch

import yads.dm2
import yads.jm3

class SwitchEqualityCheck(private val first: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> dm2.a(first as dm2, p1 as jm3)
            else -> (p1 as d0.Y_2).a == first as d0.R0_2
        }
    }
}
