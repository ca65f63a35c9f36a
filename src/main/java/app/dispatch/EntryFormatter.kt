/*
 * Maps one argument by flag. Flag 1 tests whether a character is a minus sign, and any flag above
 * 1 renders a map entry as a JSON object member.
 */
package app.dispatch

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
// import yads.ml1 (SDK internal, not in the build)

class EntryFormatter(@JvmField val flag: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (flag) {
        // 0 -> ml1.c(p1)
        0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        1 -> (p1 as Char) == '-'
        else -> {
            val (key, value) = p1 as Map.Entry<String, JsonElement>
            val builder = StringBuilder()
            // JsonPrimitive quotes and escapes the key, so key a with value 1 gives "a":1.
            builder.append(JsonPrimitive(key))
            builder.append(':').append(value).toString()
        }
    }
}
