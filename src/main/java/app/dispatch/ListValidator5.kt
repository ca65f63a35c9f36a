package app.dispatch

import com.inmobi.media.A2_2
import kotlin.jvm.internal.Intrinsics
import yads.c03
import yads.se1

class ListValidator5 : c03 {
    override fun a(param: List<*>?): Boolean = se1.b(param)

    companion object {
        // Fails when value is null, else returns prefix followed by suffix.
        @JvmStatic
        fun checkedConcat(value: String?, expression: String, prefix: String, suffix: A2_2?): String {
            // Throws on null value; value itself never appears in the result.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            // A null suffix appends the text "null".
            return StringBuilder(prefix).append(suffix).toString()
        }
    }
}
