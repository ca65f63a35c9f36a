package app.remotes

import animation.Interpolator
import editor.models.EffectLayer
import of.f_2
import yads.bl1

/**
 * Kind 0 sets two builder flags, 1 delegates to bl1, any other value reads intensity with a 0.3
 * fallback.
 */
class SettingsLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val builder = p1 as f_2
            builder.c = true
            builder.a = true
            Unit
        }
        1 -> bl1.c(p1)
        else -> (Interpolator.getParameter(p1 as EffectLayer, "it", "intensity") as Float?) ?: 0.3f
    }
}
