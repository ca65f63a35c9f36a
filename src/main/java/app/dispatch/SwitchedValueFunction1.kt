/*
 * Maps one argument by kind. Kind 2 unwraps a clip count, kind 3 reads an effect's intensity, and
 * kinds above 3 set a boolean flag on a property receiver.
 */
package app.dispatch

import app.inapp.models.ClipsCount
import editor.models.EffectLayer
import effects.Interpolator
import semantics.PropertyKeys
import semantics.PropertyReceiver
import yads.EventMapper
import yads.PayloadMapper

class SwitchedValueFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> EventMapper.map(p1)
            1 -> PayloadMapper.map(p1)
            2 -> (p1 as ClipsCount).value
            // A missing intensity becomes 1f, not 0f as for blur.
            3 -> (Interpolator.getParameter(p1 as EffectLayer, "it", "intensity") as Float?) ?: 1f
            else -> {
                (p1 as PropertyReceiver).set(PropertyKeys.flagKey, true)
                Unit
            }
        }
}
