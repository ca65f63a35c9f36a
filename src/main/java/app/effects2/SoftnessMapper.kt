package app.effects2

import editor.models.EffectLayer
import filters.FilterLayerHolder
import params.Interpolator

class SoftnessMapper(
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // A missing softness falls back to 0.25, so kind 0 never returns null.
            0 -> Interpolator.paramValue(p1 as EffectLayer, "it", "softness") as Float? ?: 0.25f
            else -> (p1 as FilterLayerHolder).configFlowCopy.value.name.toString()
        }
    }
}
