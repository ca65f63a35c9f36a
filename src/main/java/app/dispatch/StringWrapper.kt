/*
 * Code 0 passes p1 to nx2.a, and other codes wrap a String, throwing on null.
 */
package app.dispatch

import of.f_2
import yads.nx2

class StringWrapper(val function: Int) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (function) {
            0 -> return nx2.a(p1 as f_2)
            else -> return e1.C0_2((p1 as String?)!!)
        }
    }
}
