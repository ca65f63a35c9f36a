/*
 * Kind 0 reads an EffectLayer's "speed" parameter, null when missing; any other kind returns a
 * FilterLayer's softness.
 */
package app.effects2

import editor.models.EffectLayer
import editor.models.FilterLayer

class RateMapper(
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?) : Any? {

        return when (kind) {
            0 -> (p1 as EffectLayer).parameters["speed"] as Float?
            else -> (p1 as FilterLayer).softness
        }

    }

}
