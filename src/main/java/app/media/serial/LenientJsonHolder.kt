/*
 * Each holder builds its own lenient Json; unlike JsonHolder, unknown keys still make decoding
 * fail.
 */
package app.media.serial

import kotlinx.serialization.json.Json

class LenientJsonHolder {
    val json = Json {
        isLenient = true
    }
}
