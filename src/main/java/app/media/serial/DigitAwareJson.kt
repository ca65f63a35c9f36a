/*
 * Builds a Json instance that ignores unknown keys, configured by JsonConfigOrDigitCheck in mode
 * 0.
 */
package app.media.serial

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class DigitAwareJson {
    @Suppress("UNCHECKED_CAST")
    val json: Json = Json(builderAction = JsonConfigOrDigitCheck(0) as JsonBuilder.() -> Unit)
}
