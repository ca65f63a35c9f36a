package app.dispatch

import io.ktor.client.plugins.HttpTimeoutConfig
import kotlinx.serialization.json.JsonBuilder
// import yads.ConfigMapper (SDK internal, not in the build)

/**
 * Kind 1 configures client timeouts; any kind from 2 up has the Json builder ignore unknown keys.
 */
class SwitchedConfigFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // 0 -> ConfigMapper.map(p1)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            1 -> {
                (p1 as HttpTimeoutConfig).run {
                    // Requests and sockets get 120000 ms (2 minutes); connecting gets 60000 ms (1
                    // minute).
                    requestTimeoutMillis = 120000L
                    connectTimeoutMillis = 60000L
                    socketTimeoutMillis = 120000L
                }
                Unit
            }
            else -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
        }
}
