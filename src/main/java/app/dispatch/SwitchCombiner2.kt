/*
 * Five-field callable whose kind picks one of three static targets, each given the stored fields
 * cast to its own types with p1 as the last argument.
 */
package app.dispatch

import android.util.DisplayMetrics
import yads.a81
import yads.d75
import yads.dt
import yads.o61
import yads.ph1
import yads.qy1
import yads.t61
import yads.us4
import yads.vh1
import yads.xo0
import yads.y11

class SwitchCombiner2(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val fifth: Any?, private val kind: Int) : (Any?) -> Any? {
    /**
     * Fixes kind to 2 and stores its third argument in fifth, so the kind-2 call to t61.a gets the
     * arguments in the order they were passed.
     */
    constructor(first: t61, second: a81, fifth: dt, third: o61, fourth: o61) : this(first, second, third, fourth, fifth, 2)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> d75.a(first as kotlin.jvm.internal.K_2, second as xo0, third as String, fourth as d75, fifth as dt, p1)
            1 -> ph1.a(first as vh1, second as us4, third as y11, fourth as qy1, fifth as DisplayMetrics, p1 as Long)
            else -> t61.a(first as t61, second as a81, fifth as dt, third as o61, fourth as o61, p1 as Int)
        }
    }
}
