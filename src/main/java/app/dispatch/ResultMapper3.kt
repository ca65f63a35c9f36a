/*
 * Maps one argument by kind. The last kind rebuilds a q1.o_2 from a two-item list, restoring the
 * first item through a saver.
 */
package app.dispatch

import yads.fp4
import yads.hq4
import yads.k10
import yads.o10

/**
 * Per-kind [invoke] bodies for synthetic lambdas (unified-dispatcher).
 */
@Suppress(
    "UNCHECKED_CAST",
    "NAME_SHADOWING",
    "UNUSED",
    "CAST_NEVER_SUCCEEDS",
    "UNUSED_PARAMETER",
)
class ResultMapper3(val kind: Int) :
    (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override operator fun invoke(p0: Any?): @JvmSuppressWildcards Any? = when (kind) {
        0 -> hq4.a(p0 as fp4)
        1 -> o10.a(p0 as k10)
        else -> {
            val list = p0 as List<Any?>
            val first = list[0]
            val saver = e1.k0_2.e
            // A false or null first item gives null, and the !! below then throws. The list must
            // hold a restorable first item and a non-null Boolean second.
            val restored = if (first == false || first == null) {
                null
            } else {
                (saver.c as (Any?) -> Any?).invoke(first) as q1.o_2.a_2
            }
            val value = restored!!.a
            val flag = list[1] as Boolean?
            q1.o_2(value, flag!!)
        }
    }
}
