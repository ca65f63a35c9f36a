package app.language.selection

import R.NoopDisposable
import app.di.JsonConfigurator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Branch 0 ignores its argument and returns a disposal handle. Any other value registers a JSON
 * format on the given ContentNegotiationConfig and returns Unit.
 */
class EffectLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // DisposableEffect body
            0 -> {
                return NoopDisposable()
            }

            else -> {
                val builder = arg as ContentNegotiationConfig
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
