/*
 * Returns a copy of the given EffectLayer with startTime and endTime replaced by the stored
 * values.
 */
package app.effects2

import editor.models.EffectLayer

class ParamRangeUpdater(
    val startTime: Float,
    val endTime: Float
    ) : (EffectLayer) -> EffectLayer {
    override fun invoke(p1: EffectLayer): EffectLayer = p1.copy(startTime = startTime, endTime = endTime)
}
