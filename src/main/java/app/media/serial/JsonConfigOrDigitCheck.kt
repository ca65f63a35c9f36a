package app.media.serial

import kotlinx.serialization.json.JsonBuilder

/**
 * Shared function object: mode 0 configures a [JsonBuilder], mode 1 tests
 * whether a character is a decimal digit, any other mode returns a text's length.
 */
class JsonConfigOrDigitCheck(val mode: Int) : (Any?) -> Any {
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
            1 -> {
                val charValue = value as Char
                // ':' is the character right after '9', so only '0' through '9' pass.
                return '0' <= charValue && charValue < ':'
            }
            else -> {
                // Returns the length boxed as Any.
                val sequence = value as CharSequence
                return sequence.length
            }
        }
    }
}
