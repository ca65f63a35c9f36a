/*
 * Picks one of three behaviours by kind: stamp the current time into a preferences editor, set
 * Ktor timeouts, or read an effect layer's blur value.
 */
package app.reward

import android.content.SharedPreferences
import editor.models.EffectLayer
import io.ktor.client.plugins.HttpTimeoutConfig

class OpenTimeActions(private val kind: Int = 0) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        // Kind defaults to 0, so OpenTimeActions() stamps the open time.
        0 -> {
            (p1 as SharedPreferences.Editor).putLong("last_open_time", System.currentTimeMillis())
            Unit
        }
        1 -> {
            // Same timeout value for all three timeout settings
            val reportBuilder = p1 as HttpTimeoutConfig
            // 300000 ms equals five minutes.
            val timeoutMillis = 300000L
            reportBuilder.requestTimeoutMillis = timeoutMillis
            reportBuilder.connectTimeoutMillis = timeoutMillis
            reportBuilder.socketTimeoutMillis = timeoutMillis
            Unit
        }
        else -> (p1 as EffectLayer).parameters["blur"] as Float
    }
}
