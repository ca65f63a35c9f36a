package app.dispatch

import yads.wp0

class ValueCallback(val function: Int) : (Any?) -> Any? {

    /**
     * Function 0 forwards the value. Every other function ignores it and returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (function) {
            0 -> wp0.a(p1)
            else -> Unit
        }
    }
}
