/*
 * Sets up a shared Ktor client with long timeouts, plus a reader for a layer's bounce parameter.
 */
package app.ai

import editor.models.EffectLayer
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout

internal val aiClient = HttpClient {
    install(HttpTimeout) {
        // 300_000 ms is five minutes.
        requestTimeoutMillis = 300_000
        connectTimeoutMillis = 300_000
        socketTimeoutMillis = 300_000
    }
}

// Reads the "bounce" parameter of a layer.
internal val bounceValue: (EffectLayer) -> Float? = { it.parameters["bounce"] as Float? }
