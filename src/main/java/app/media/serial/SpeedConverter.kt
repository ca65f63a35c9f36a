package app.media.serial

import kotlinx.serialization.json.Json

/**
 * Json of ProjectsDaoImpl's `compositionSpeed` column, used both to write and to read it.
 */
class SpeedConverter {
    val json = Json {
        // Keys from a newer stored shape are skipped instead of failing the read.
        ignoreUnknownKeys = true
    }
}
