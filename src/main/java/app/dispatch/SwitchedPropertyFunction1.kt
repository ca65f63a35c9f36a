/*
 * Reads one value by kind: kind 1 reads an effect layer's speed, which may be null, and any kind
 * other than 0 and 1 reads a filter layer's primary value.
 */
package app.dispatch

import editor.models.EffectLayer
import editor.models.FilterLayer
import effects.Interpolator
import yads.FieldExtractor

class SwitchedPropertyFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> FieldExtractor.extract(p1)
            1 -> Interpolator.getParameter(p1 as EffectLayer, "it", "speed") as Float?
            else -> (p1 as FilterLayer).primaryValue
        }
}
