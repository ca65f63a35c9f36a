/*
 * Builds a Json instance that ignores unknown keys, configured by JsonConfigOrColonCheck in mode
 * 0.
 */
package app.media.serial

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class ColonAwareJson {
    @Suppress("UNCHECKED_CAST")
    val json: Json = Json(builderAction = JsonConfigOrColonCheck(0) as JsonBuilder.() -> Unit)
}
