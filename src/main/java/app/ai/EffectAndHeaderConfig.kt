/*
 * Builds a Ktor client whose requests accept any content type, a reader for a layer's zoom
 * parameter, and an effect body for compose.
 */
package app.ai

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import editor.models.EffectLayer
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.HttpHeaders

private val hfClient = HttpClient {
    defaultRequest {
        headers.append(HttpHeaders.Accept, "*/*")
    }
}

// Reads the "zoom" parameter of a layer.
internal val zoomValue: (EffectLayer) -> Float? = { it.parameters["zoom"] as Float? }

/**
 * Registers an empty onDispose, so disposal releases nothing.
 */
internal val templateDetailsDisposable: DisposableEffectScope.() -> DisposableEffectResult = {
    onDispose { }
}
