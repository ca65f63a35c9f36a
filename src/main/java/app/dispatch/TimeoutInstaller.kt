package app.dispatch

import kotlin.Unit
import kotlin.jvm.functions.Function1
import io.ktor.client.plugins.HttpTimeoutConfig
// import yads.i41 (SDK internal, not in the build)

/**
 * Single-argument function whose work is chosen by [kind]; the last kind sets all timeouts
 * to five minutes.
 */
class TimeoutInstaller(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // 0 -> i41.c(p1)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            else -> {
                val builder = p1 as HttpTimeoutConfig
                // 300000 ms = 300 s = 5 minutes, one value shared by the request, connect and
                // socket timeouts.
                val timeoutMillis = 300000L
                builder.requestTimeoutMillis = timeoutMillis
                builder.connectTimeoutMillis = timeoutMillis
                builder.socketTimeoutMillis = timeoutMillis
                Unit
            }
        }
    }
}
