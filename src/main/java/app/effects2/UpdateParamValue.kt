/*
 * Returns a copy of a layer with one parameter set to the value. It also sets that parameter's
 * range initial when a range exists. The layer's own maps are copied, not changed.
 */
package app.effects2

import editor.models.EffectLayer

class UpdateParamValue(private val paramName: String, private val value: Float) :
    (EffectLayer) -> EffectLayer {

    override fun invoke(filter: EffectLayer): EffectLayer {
        val updatedParams = filter.parameters.toMutableMap().apply {
            put(paramName, value)
        }
        val updatedParamRanges = filter.paramRanges?.toMutableMap()?.let { paramRanges ->
            paramRanges[paramName]?.let { range ->
                paramRanges[paramName] = range.copy(initial = value)
            }
            paramRanges
        } ?: filter.paramRanges

        return filter.copy(parameters = updatedParams, paramRanges = updatedParamRanges)
    }
}
