/*
 * A single shared Json instance that accepts lenient input and skips JSON keys that the target
 * type does not declare.
 */
package app.media.serial

import kotlinx.serialization.json.Json

object JsonHolder {
    val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
    }
}
