package app.media.serial

import kotlinx.serialization.json.JsonBuilder

/**
 * Shared function object: mode 0 configures a [JsonBuilder],
 * any other mode tests whether a character is ':'.
 */
class JsonConfigOrColonCheck(val mode: Int) : (Any?) -> Any {
    /**
     * The argument must match the mode, or the cast throws ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val builder = value as JsonBuilder
                builder.ignoreUnknownKeys = true
                return Unit
            }
            else -> return (value as Char) == ':'
        }
    }
}
