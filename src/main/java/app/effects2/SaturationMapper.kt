package app.effects2

import editor.models.EffectLayer
import editor.models.FilterLayer
import params.Interpolator

class SaturationMapper(
    val kind: Int
    ) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {

        return when (kind) {
            // A missing saturation falls back to 1.0, so kind 0 never yields null.
            0 -> Interpolator.paramValue(p1 as EffectLayer, "it", "saturation") as Float? ?: 1.0f
            else -> (p1 as FilterLayer).contrast
        }
    }

}
