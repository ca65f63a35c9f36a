package app.ai

import app.api.Constants
import editor.models.EffectLayer
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest

/**
 * Each request carries a bearer token from Constants.accessToken and asks for JSON.
 */
private val httpClient = HttpClient {
    defaultRequest {
        headers.append("Authorization", "Bearer ${Constants.accessToken}")
        headers.append("Accept", "application/json")
    }
}

// Reads the "intensity" parameter of a layer.
internal val intensityValue: (EffectLayer) -> Float? = { it.parameters["intensity"] as Float? }
