package app.dispatch

// import yads.wp0 (SDK internal, not in the build)

class ValueCallback(val function: Int) : (Any?) -> Any? {

    /**
     * Function 0 forwards the value. Every other function ignores it and returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (function) {
            // 0 -> wp0.a(p1)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            else -> Unit
        }
    }
}
