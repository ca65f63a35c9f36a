package app.media.serial

import app.dispatch.SwitchJsonConfig
import kotlinx.serialization.json.Json

class DefaultJsonHolder {
    /**
     * Each holder instance builds its own Json, unlike the shared JsonHolder object.
     */
    val json = Json(builderAction = SwitchJsonConfig(2))
}
