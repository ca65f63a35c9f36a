/*
 * Kind 0 returns an EffectLayer's "intensity" parameter, null when absent; any other kind returns
 * a FilterLayer's hue.
 */
package app.effects2

import editor.models.EffectLayer
import editor.models.FilterLayer

class IntensityMapper(
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as EffectLayer).parameters["intensity"] as Float?
            else -> (p1 as FilterLayer).hue
        }
    }
}
