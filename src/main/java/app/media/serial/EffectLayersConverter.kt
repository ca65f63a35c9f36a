package app.media.serial

import kotlinx.serialization.json.Json

/**
 * Json of ProjectsDaoImpl's `effectLayers` column, used both to write and to read it.
 */
class EffectLayersConverter {
    val json = Json {
        // Keys from a newer stored shape are skipped instead of failing the read.
        ignoreUnknownKeys = true
    }
}
