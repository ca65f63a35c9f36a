package app.dispatch

import app.di.JsonConfigurator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Any caseId other than 0 expects a ContentNegotiationConfig and registers a JSON format for
 * application/json.
 */
class PluginInstaller(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            // Case 0 was an ad SDK's lambda that the shrinker had merged into this class; no
            // stand-in holds it, and nothing here asks for it.
            0 -> throw IllegalArgumentException("caseId $caseId")
            else -> {
                val config = arg as ContentNegotiationConfig
                // Register JSON content handling on the plugin being installed.
                val format = Json(builderAction = JsonConfigurator())
                config.json(format, ContentType.Application.Json)
                Unit
            }
        }
    }
}
