/*
 * Maps one argument to a result chosen by kind: a layer's vertical position, Unit, or a grid span.
 * Kind 0 always throws UnsupportedOperationException.
 */
package app.dispatch

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.text.TextLayoutResult
import editor.models.EffectLayer
import kotlin.Unit
// import yads.bn1 (SDK internal, not in the build)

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
        // 0 -> bn1.a(p0 as String)
        0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
        // A missing or null posY falls back to 0.5f; a value of another type throws
        // ClassCastException.
        1 -> ((p0 as EffectLayer).parameters["posY"] as Float?) ?: 0.5f
        2 -> {
            p0 as TextLayoutResult
            Unit
        }
        else -> { val used = GridItemSpan((p0 as LazyGridItemSpanScope).maxLineSpan)
                  used }
    }
}
