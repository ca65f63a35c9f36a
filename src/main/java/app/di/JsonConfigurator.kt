package app.di

import kotlinx.serialization.json.JsonBuilder

class JsonConfigurator : Function1<JsonBuilder, Unit> {
    /**
     * Turns prettyPrint, ignoreUnknownKeys, isLenient and encodeDefaults on and explicitNulls off.
     */
    override fun invoke(json: JsonBuilder) {
        json.prettyPrint = true
        json.ignoreUnknownKeys = true
        json.isLenient = true
        json.encodeDefaults = true
        json.explicitNulls = false
    }
}
