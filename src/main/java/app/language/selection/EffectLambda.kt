package app.language.selection

import R.NoopDisposable as EffectDisposal
import app.di.JsonConfigurator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig as PluginBuilder
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Branch 0 ignores its argument and returns a disposal handle. Any other value registers a JSON
 * format on the given PluginBuilder and returns Unit.
 */
class EffectLambda(val spatialQuality: Int) : Function1<Any?, Any?> {
    override fun invoke(protoJson: Any?): Any? {
        when (spatialQuality) {
            // DisposableEffect body
            0 -> {
                return EffectDisposal()
            }

            else -> {
                val builder = protoJson as PluginBuilder
                // A fresh JsonConfigurator is built on each call.
                val format = Json(builderAction = JsonConfigurator())
                builder.json(
                    format, ContentType.Application.Json
                )
                return Unit
            }
        }
    }
}
