package app.dispatch

import editor.models.EffectLayer
import editor.models.FilterLayer
import effects.EffectRanges
import kotlin.jvm.functions.Function1
import yads.vb1

/**
 * Single-argument function whose work is chosen by [kind]: the "zoom" effect parameter or a
 * filter layer's zoom.
 */
class ZoomReader(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> vb1.b(p1)
            // The result may be null; no default is applied here, unlike the hue reader.
            1 -> EffectRanges.paramValue(p1 as EffectLayer, "it", "zoom") as Float?
            else -> (p1 as editor.models.FilterLayer).zoom
        }
    }
}
