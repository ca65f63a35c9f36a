package app.dispatch

import M.x_2
import editor.models.EffectLayer
import kotlin.Unit
import layers.LayerValues
import yads.bn1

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
class ItemMapper(val kind: Int) :
    (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override operator fun invoke(p0: Any?): @JvmSuppressWildcards Any? = when (kind) {
        0 -> bn1.a(p0 as String)
        // A layer without posY yields 0.5f, never null.
        1 -> (LayerValues.read(p0 as EffectLayer, "it", "posY") as Float?) ?: 0.5f
        2 -> {
            // Only checks the type: any other value throws ClassCastException; otherwise Unit is
            // returned.
            p0 as e1.t0_2
            Unit
        }
        else -> { val used = M.T_2.a((p0 as x_2).a())
                  M.c_2(used) }
    }
}
