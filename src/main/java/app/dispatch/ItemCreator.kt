package app.dispatch

import editor.models.EffectLayer
import effects.EffectRanges
import grid.ClipEditingTabs
import grid.ItemSpan
import grid.SpanPacking
import kotlin.jvm.functions.Function1
import yads.tw0

/**
 * Single-argument function whose work is chosen by [kind]: the "intensity" effect parameter
 * or an item span covering the full width.
 */
class ItemCreator(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> tw0.a(p1 as String)
            // The result may be null; unlike the hue reader, no default is substituted here.
            1 -> EffectRanges.paramValue(p1 as EffectLayer, "it", "intensity") as Float?
            else -> ItemSpan(SpanPacking.pack((p1 as ClipEditingTabs).maxSpan()))
        }
    }
}
