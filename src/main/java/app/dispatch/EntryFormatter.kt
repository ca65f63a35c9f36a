package app.dispatch

import kotlinx.serialization.json.JsonElement
import jsonutil.JsonQuoting
import yads.ml1

class EntryFormatter(@JvmField val flag: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (flag) {
        0 -> ml1.c(p1)
        1 -> (p1 as Char) == '-'
        else -> {
            val (key, value) = p1 as Map.Entry<String, JsonElement>
            val builder = StringBuilder()
            // The key is quoted and the value uses its own toString, e.g. key a with value 1 gives
            // "a":1.
            JsonQuoting.printQuoted(builder, key)
            builder.append(':').append(value).toString()
        }
    }
}
