package app.dispatch

import editor.models.EffectLayer
import editor.models.FilterLayer
import kotlin.jvm.functions.Function1
// import yads.vb1 (SDK internal, not in the build)

/**
 * Single-argument function whose work is chosen by [kind]: the "hue" effect parameter
 * (0 when missing) or a filter layer's hue.
 */
class HueReader(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // 0 -> vb1.c(p1)
            0 -> throw UnsupportedOperationException("waits for the ad SDK: not in the build")
            1 -> {
                // A missing hue yields 0.0f instead of null, so this kind always returns a Float.
                val hue = (p1 as EffectLayer).parameters["hue"] as Float?
                hue ?: 0.0f
            }
            else -> (p1 as editor.models.FilterLayer).hue
        }
    }
}
