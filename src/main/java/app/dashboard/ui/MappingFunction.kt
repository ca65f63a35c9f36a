package app.dashboard.ui

import app.di.JsonConfigurator
import editor.models.DashboardCategory
import editor.models.EffectLayer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
// import yads.dj (SDK internal, not in the build)

class MappingFunction(val mode: Int) : (Any?) -> Any {

    override fun invoke(element: Any?): Any {
        when (mode) {
            0 -> {
                // retrieve the identifier for Dashboard Category
                val category = element as DashboardCategory
                // When categoryId is null, the string form of categoryName is used instead.
                return category.categoryId ?: category.categoryName.toString()
            }

            1 -> {
                // return dj.a(element as Float)
                throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            }

            2 -> {
                // JSON content negotiation for the HTTP client
                val config = element as ContentNegotiationConfig
                config.json(Json(builderAction = JsonConfigurator()), ContentType.Application.Json)
                return Unit
            }

            else -> {
                // Any mode other than 0, 1 or 2 ends up here. The read value must be a Float or
                // the cast throws.
                return (element as EffectLayer).parameters["elementCount"] as Float
            }
        }
    }
}
