package app.dispatch

import com.google.firebase.ai.common.APIController
import editor.models.EffectLayer
import layers.LayerValues
import yads.d71

/**
 * Per-kind [invoke] bodies for synthetic lambdas (unified-dispatcher).
 */
@Suppress(
    "UNCHECKED_CAST",
    "NAME_SHADOWING",
    "UNUSED",
    "CAST_NEVER_SUCCEEDS",
    "UNUSED_PARAMETER",
)
class MappingFunction(val kind: Int) :
    (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override operator fun invoke(p0: Any?): @JvmSuppressWildcards Any? = when (kind) {
        0 -> d71.b(p0)
        1 -> {
            // Collects column 0 of every step until F0 returns false; each Long is truncated to
            // Int.
            val statement = p0 as L2.d_2
            val values = xe.j_2<Int>()
            while (statement.F0()) { values.add(statement.getLong(0).toInt()) }
            kotlin.collections.Z_2.a(values)
        }
        // Yields null when the layer has no size value.
        2 -> LayerValues.read(p0 as EffectLayer, "it", "size") as Float?
        else -> APIController.f(p0 as kd.a_2)
    }
}
