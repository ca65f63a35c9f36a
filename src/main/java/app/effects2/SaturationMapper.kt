/*
 * Kind 0 returns an EffectLayer's "saturation" parameter, or 1.0f when it is missing; any other
 * kind returns a FilterLayer's contrast.
 */
package app.effects2

import editor.models.EffectLayer
import editor.models.FilterLayer

class SaturationMapper(
    val kind: Int
    ) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {

        return when (kind) {
            0 -> (p1 as EffectLayer).parameters["saturation"] as Float? ?: 1.0f
            else -> (p1 as FilterLayer).contrast
        }
    }

}
