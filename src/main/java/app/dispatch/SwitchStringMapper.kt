/*
 * Kind 0 forwards p1 to fu0.a, kind 1 calls b(D_2.A, Unit) on p1 and returns Unit, and any other
 * kind returns the length of p1's field a.
 */
package app.dispatch

import ud.y_2
import yads.fu0
import b1.D_2
import b1.L_2

class SwitchStringMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> fu0.a(p1 as String)
            1 -> {
                (p1 as L_2).b(D_2.A, Unit)
                Unit
            }
            else -> (p1 as y_2).a.length
        }
    }
}
