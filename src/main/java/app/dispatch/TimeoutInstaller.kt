package app.dispatch

import kotlin.Unit
import kotlin.jvm.functions.Function1
import network.TimeoutConfig
import yads.i41

/**
 * Single-argument function whose work is chosen by [kind]; the last kind sets all timeouts
 * to five minutes.
 */
class TimeoutInstaller(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> i41.c(p1)
            else -> {
                val builder = p1 as TimeoutConfig
                // 300000 ms = 300 s = 5 minutes, one value shared by the request, connect and
                // socket timeouts.
                val timeoutMillis = 300000L
                builder.setRequestTimeout(timeoutMillis)
                builder.setConnectTimeout(timeoutMillis)
                builder.setSocketTimeout(timeoutMillis)
                Unit
            }
        }
    }
}
