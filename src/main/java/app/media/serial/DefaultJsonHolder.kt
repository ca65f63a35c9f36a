/*
 * Each holder builds its own Json, configured by running SwitchJsonConfig(2) as the builder
 * action.
 */
package app.media.serial

import app.dispatch.SwitchJsonConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class DefaultJsonHolder {
    @Suppress("UNCHECKED_CAST")
    val json = Json(builderAction = SwitchJsonConfig(2) as JsonBuilder.() -> Unit)
}
