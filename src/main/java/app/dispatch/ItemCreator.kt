package app.dispatch

import editor.models.EffectLayer
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.functions.Function1
// import yads.tw0 (SDK internal, not in the build)

/**
 * Single-argument function whose work is chosen by [kind]: the "intensity" effect parameter
 * or an item span covering the full width.
 */
class ItemCreator(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // 0 -> tw0.a(p1 as String)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            // The result may be null; unlike the hue reader, no default is substituted here.
            1 -> (p1 as EffectLayer).parameters["intensity"] as Float?
            else -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
        }
    }
}
